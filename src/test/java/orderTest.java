/*
 * Opens a fresh order window on the event thread before each test and disposes of it afterwards,
 * then finds its bill and change text areas and its member radio button by their position in the
 * component tree. Tests type into the window's private text fields through reflection, set the
 * member button and press buttons by their labels, so every Swing change runs on the event thread.
 * Each test then checks the resulting text, file, printout or child process exit code.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the real order window under a display: its own fields, buttons and text areas. */
class orderTest {

	/**
	 * These are the names of order's private fields, in the same order as type's arguments; the
	 * clear test walks them too.
	 */
	private static final String[] FIELDS = { "lcd", "ram", "mouse", "earphone", "paytext" };

	private order frame;
	private JTextArea bill;
	private JTextArea change;
	private JRadioButton vip;

	@BeforeEach
	void open() throws Exception {
		// invokeAndWait returns only after the frame is built and shown, so the lookups below see
		// the finished component tree.
		EventQueue.invokeAndWait(() -> {
			frame = new order();
			frame.setVisible(true);
		});
		// all lists components parent first, in the order they were added, so the first text area
		// is taken as the bill and the second as the change.
		List<JTextArea> areas = orderWindow.all(frame, JTextArea.class);
		bill = areas.get(0);
		change = areas.get(1);
		vip = orderWindow.all(frame, JRadioButton.class).get(0);
	}

	@AfterEach
	void close() throws Exception {
		EventQueue.invokeAndWait(() -> frame.dispose());
	}

	private JTextField field(String name) throws Exception {
		// getDeclaredField throws NoSuchFieldException if order has no field of that name, which
		// fails the test.
		java.lang.reflect.Field f = order.class.getDeclaredField(name);
		f.setAccessible(true);
		return (JTextField) f.get(frame);
	}

	private void type(String lcd, String ram, String mouse, String earphone, String pay) throws Exception {
		String[] values = { lcd, ram, mouse, earphone, pay };
		for (int i = 0; i < FIELDS.length; i++) {
			JTextField f = field(FIELDS[i]);
			String value = values[i];
			EventQueue.invokeAndWait(() -> f.setText(value));
		}
	}

	private void member(boolean selected) throws Exception {
		EventQueue.invokeAndWait(() -> vip.setSelected(selected));
	}

	/** Presses the button from the event queue, where an exception stays as it does for a user. */
	private void click(String text) throws Exception {
		JButton b = orderWindow.button(frame, text);
		// invokeLater only queues the click. The empty invokeAndWait returns after everything
		// queued before it has run, including the click, because the queue runs events in order.
		EventQueue.invokeLater(() -> b.doClick());
		EventQueue.invokeAndWait(() -> { });
	}

	@Test
	void startShowsFrameWithFiveImages() {
		assertTrue(frame.isShowing());
		long images = orderWindow.all(frame, JLabel.class).stream()
				.filter(l -> l.getIcon() instanceof ImageIcon && l.getIcon().getIconWidth() > 0).count();
		assertEquals(5, images);
	}

	@Test
	void checkoutItemisesAndTotalsWithMemberDiscountCutDown() throws Exception {
		type("1", "0", "1", "2", "");
		click("結帳");
		// Each line is quantity times price: 1*80, 0*65, 1*80 and 2*70, which sum to 300.
		assertEquals("你的購買名細為:\n\n黎賣蓮藕牛蒡珍珠堡:1*80=80\n元氣牛肉蛋堡:0*65=0\n咕咕雞堡:1*80=80\n"
				+ "黃金塔塔鱈魚堡:2*70=140\n\n總計:300", bill.getText());
		member(true);
		click("結帳");
		assertTrue(bill.getText().endsWith("\n總計:270"), bill.getText());
		type("1", "1", "0", "0", "");
		click("結帳");
		// 1*80 + 1*65 = 145, and at the 270/300 member rate that is 130.5. The expected 130 shows
		// the fraction is dropped.
		assertTrue(bill.getText().endsWith("\n總計:130"), bill.getText());
	}

	@Test
	void payGivesChangeInNotesAndCoins() throws Exception {
		type("0", "0", "0", "5", "500");
		member(true);
		click("付款");
		// Five at 70 is 350, or 315 for a member, so paying 500 gives 185 back: one 100, one 50,
		// three 10s and one 5.
		assertEquals("找零:185\n1000找:0\n500找:0\n100找:1\n50找:1\n10找:3\n5找:1\n1找:0", change.getText());
	}

	@Test
	void checkoutWithEmptyFieldLeavesBill() throws Exception {
		type("1", "0", "1", "2", "");
		click("結帳");
		String before = bill.getText();
		type("1", "0", "1", "", "");
		click("結帳");
		// An empty quantity field must leave the previous bill text as it was.
		assertEquals(before, bill.getText());
	}

	@Test
	void clearEmptiesTextButKeepsMember() throws Exception {
		type("1", "1", "1", "1", "1000");
		member(true);
		click("結帳");
		click("付款");
		click("清除");
		for (String name : FIELDS) {
			assertEquals("", field(name).getText(), name);
		}
		assertEquals("", bill.getText());
		assertEquals("", change.getText());
		// Clearing leaves the member choice selected.
		assertTrue(vip.isSelected());
	}

	@Test
	void exportWritesChangeBreakdown() throws Exception {
		// Export is expected to write to this fixed path. The old file is deleted first so the
		// read below sees only this run's output.
		File file = new File("C:/OCP/123.txt");
		file.getParentFile().mkdirs();
		file.delete();
		type("2", "0", "0", "0", "1000");
		click("付款");
		click("匯出");
		// The file must hold exactly the change text, read in the platform default charset.
		assertEquals(change.getText(), Files.readString(file.toPath(), Charset.defaultCharset()));
	}

	@Test
	void clockShowsNowAndTicks() throws Exception {
		DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
		JLabel time = orderWindow.all(frame, JLabel.class).stream()
				.filter(l -> l.getText().matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d")).findFirst().get();
		String shown = time.getText();
		Duration off = Duration.between(LocalDateTime.parse(shown, format), LocalDateTime.now());
		// The shown time must be within two seconds of now, and the label must change within 1.5
		// seconds, so it updates at least that often.
		assertTrue(off.abs().getSeconds() <= 2, shown);
		Thread.sleep(1500);
		assertNotEquals(shown, time.getText());
	}

	@Test
	void exitEndsProcessWithZero() throws Exception {
		// The class path is built from the locations of the main and test classes, so the child
		// JVM can run orderWindow.
		String classpath = new File(order.class.getProtectionDomain().getCodeSource().getLocation().toURI())
				+ File.pathSeparator
				+ new File(orderWindow.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classpath, "orderWindow")
				.inheritIO().start();
		boolean ended = p.waitFor(60, TimeUnit.SECONDS);
		// This kills the child if it timed out, so the process never outlives the test; exitValue
		// is reached only after the child has ended.
		p.destroyForcibly();
		assertTrue(ended, "still running");
		assertEquals(0, p.exitValue());
	}

	@Test
	void printPutsChangeOnPrinter() throws Exception {
		File pdfs = new File(System.getProperty("user.home"), "PDF");
		// Files already in the PDF folder are counted so a new one can be told apart from earlier
		// output.
		int before = pdfs.exists() ? pdfs.list().length : 0;
		type("0", "0", "0", "5", "500");
		click("付款");
		click("列印");
		JButton print = null;
		// Polls for up to 20 seconds (200 times 100 ms) for any showing dialog that has a Print
		// button.
		for (int i = 0; i < 200 && print == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows()) {
				if (print == null && w instanceof JDialog && w.isShowing()) {
					print = orderWindow.all(w, JButton.class).stream()
							.filter(b -> "Print".equals(b.getText())).findFirst().orElse(null);
				}
			}
		}
		assertNotNull(print, "no print dialog");
		EventQueue.invokeAndWait(print::doClick);
		// Waits up to 60 seconds for the folder to gain a file.
		for (int i = 0; i < 600 && (!pdfs.exists() || pdfs.list().length <= before); i++) {
			Thread.sleep(100);
		}
		assertTrue(pdfs.exists() && pdfs.list().length > before, "no new PDF in " + pdfs);
	}
}
