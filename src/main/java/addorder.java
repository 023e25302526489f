/**
 * One order: the four item quantities typed in the window, each line's amount at the prices the
 * window's labels show, and their sum before any member discount.
 */
public class addorder {

	private int lcd;
	private int ram;
	private int mouse;
	private int earphone;

	public addorder(int lcd, int ram, int mouse, int earphone) {
		this.lcd = lcd;
		this.ram = ram;
		this.mouse = mouse;
		this.earphone = earphone;
	}

	/**
	 * Returns the line amount, not the count: quantity times 80, so 2 gives 160.
	 */
	public int getLcd() {
		return lcd * 80;
	}

	public int getRam() {
		return ram * 65;
	}

	public int getMouse() {
		return mouse * 80;
	}

	public int getEarphone() {
		return earphone * 70;
	}

	/**
	 * With quantities 1, 0, 1 and 2 this is 80 + 0 + 80 + 140 = 300.
	 */
	public int getSum() {
		return getLcd() + getRam() + getMouse() + getEarphone();
	}
}
