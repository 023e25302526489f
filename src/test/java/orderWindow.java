/*
 * Collects matching components by a recursive walk, so results keep the order in which each
 * container holds its children; the tests rely on this to tell same-typed components apart.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

/**
 * Finds the components of a running order window, in the order they were added. Its main starts
 * the program as order.main does and presses 離開, for the test that the process then ends.
 */
public class orderWindow {

	public static <T> List<T> all(Component c, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(c)) {
			found.add(type.cast(c));
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	/**
	 * Returns the first button whose label matches exactly and throws AssertionError if none does,
	 * so a missing button fails the test.
	 */
	public static JButton button(Component c, String text) {
		for (JButton b : all(c, JButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	public static void main(String[] args) throws Exception {
		order.main(args);
		// Presses 離開 on the first frame known to the process, from the event thread.
		EventQueue.invokeAndWait(() -> button(Frame.getFrames()[0], "離開").doClick());
	}
}
