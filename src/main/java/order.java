/*
 * Builds a single Swing window for ordering four menu items. It has one quantity field per item, a
 * header clock refreshed every second, and buttons that total the order, work out change, print,
 * export, clear and exit. Every component is placed by absolute bounds on null-layout panels. The
 * totalling and change handlers both parse the four quantity fields and pass them to an addorder
 * object, whose getSum and per-item getters supply the figures; a selected vip radio button cuts
 * the sum to 90 percent, truncated. The order summary goes to textArea and the change breakdown to
 * textArea2, and only textArea2 is printed or exported.
 */
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class order extends JFrame {

	private JPanel contentPane;
	/**
	 * Quantity fields for the four items, read with Integer.parseInt by both the totalling and
	 * change handlers, so empty or non-numeric text throws NumberFormatException and that handler
	 * writes no output.
	 */
	private JTextField lcd;
	private JTextField ram;
	private JTextField mouse;
	private JTextField earphone;
	/**
	 * Amount tendered, read only by the change handler and emptied by the clear button along with
	 * the quantities.
	 */
	private JTextField paytext;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is built and shown on the event dispatch thread; an exception during
		// construction is only printed, and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					order frame = new order();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public order() {
		// Closing the window ends the JVM, which also stops the clock timer thread started below.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 1014, 797);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With no layout manager, each child needs explicit bounds from setBounds or it stays
		// zero-sized and invisible.
		contentPane.setLayout(null);

		// Each item gets a panel holding a name label, a quantity field and a unit label at nearly
		// the same internal offsets, so the four panels line up in a row.
		JPanel panel = new JPanel();
		panel.setBounds(0, 363, 190, 64);
		contentPane.add(panel);
		panel.setBackground(new Color(255, 239, 213));
		panel.setLayout(null);
		
		JLabel Lcd_1 = new JLabel("\u9ECE\u8CE3\u84EE\u85D5\u725B\u84A1\u73CD\u73E0\u582180\u5143");
		Lcd_1.setBounds(10, 5, 187, 18);
		panel.add(Lcd_1);
		Lcd_1.setFont(new Font("新細明體", Font.BOLD, 13));
		
		lcd = new JTextField();
		lcd.setBounds(30, 33, 96, 21);
		panel.add(lcd);
		lcd.setColumns(10);
		
		JLabel lblNewLabel_3 = new JLabel("");
		lblNewLabel_3.setBounds(161, 15, 0, 0);
		panel.add(lblNewLabel_3);
		lblNewLabel_3.setFont(new Font("新細明體", Font.BOLD, 15));
		
		JLabel lblNewLabel_1 = new JLabel("\u500B");
		lblNewLabel_1.setBounds(136, 33, 46, 15);
		lblNewLabel_1.setFont(new Font("新細明體", Font.PLAIN, 13));
		panel.add(lblNewLabel_1);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(715, 363, 190, 64);
		contentPane.add(panel_2);
		panel_2.setBackground(new Color(255, 239, 213));
		panel_2.setLayout(null);
		
		JLabel Mouse_1 = new JLabel("\u5495\u5495\u96DE\u582180\u5143\r\n");
		Mouse_1.setBounds(10, 5, 187, 18);
		Mouse_1.setFont(new Font("新細明體", Font.BOLD, 13));
		panel_2.add(Mouse_1);
		
		mouse = new JTextField();
		mouse.setBounds(30, 33, 96, 21);
		mouse.setColumns(10);
		panel_2.add(mouse);
		
		JLabel lblNewLabel_3_1 = new JLabel("\u500B\r\n");
		lblNewLabel_3_1.setBounds(136, 38, 15, 18);
		lblNewLabel_3_1.setFont(new Font("新細明體", Font.BOLD, 15));
		panel_2.add(lblNewLabel_3_1);
		
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setBounds(0, 136, 179, 217);
		// The leading slash makes getResource look up the image from the classpath root rather
		// than from this class's package.
		lblNewLabel.setIcon(new ImageIcon(getClass().getResource("/\u6F22\u58213.jpg")));
		contentPane.add(lblNewLabel);
		
		JLabel lblNewLabel_2 = new JLabel("");
		lblNewLabel_2.setBounds(233, 139, 179, 208);
		lblNewLabel_2.setIcon(new ImageIcon(getClass().getResource("/\u6F22\u58211.jpg")));
		contentPane.add(lblNewLabel_2);
		
		JPanel panel_3 = new JPanel();
		panel_3.setBounds(232, 366, 195, 61);
		panel_3.setBackground(new Color(255, 239, 213));
		contentPane.add(panel_3);
		panel_3.setLayout(null);
		
		JLabel Earphone_1 = new JLabel("\u9EC3\u91D1\u5854\u5854\u9C48\u9B5A\u582170\u5143");
		Earphone_1.setBounds(10, 5, 187, 18);
		Earphone_1.setFont(new Font("新細明體", Font.BOLD, 13));
		panel_3.add(Earphone_1);
		
		earphone = new JTextField();
		earphone.setBounds(30, 33, 96, 21);
		earphone.setColumns(10);
		panel_3.add(earphone);
		
		JLabel lblNewLabel_3_2 = new JLabel("\u500B");
		lblNewLabel_3_2.setBounds(136, 33, 15, 18);
		lblNewLabel_3_2.setFont(new Font("新細明體", Font.BOLD, 13));
		panel_3.add(lblNewLabel_3_2);
		
		JLabel lblNewLabel_4 = new JLabel("New label");
		lblNewLabel_4.setBounds(471, 136, 179, 208);
		lblNewLabel_4.setIcon(new ImageIcon(getClass().getResource("/\u6F22\u58215.jpg")));
		contentPane.add(lblNewLabel_4);
		
		JLabel lblNewLabel_5 = new JLabel("New label");
		lblNewLabel_5.setBounds(715, 136, 179, 208);
		lblNewLabel_5.setIcon(new ImageIcon(getClass().getResource("/\u6F22\u58216.jpg")));
		contentPane.add(lblNewLabel_5);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBounds(471, 363, 203, 64);
		contentPane.add(panel_1);
		panel_1.setBackground(new Color(255, 239, 213));
		panel_1.setLayout(null);
		
		JLabel Ram_1 = new JLabel("\u5143\u6C23\u725B\u8089\u86CB\u582165\u5143");
		Ram_1.setBounds(10, 5, 187, 18);
		Ram_1.setFont(new Font("新細明體", Font.BOLD, 13));
		panel_1.add(Ram_1);
		
		ram = new JTextField();
		ram.setBounds(30, 33, 96, 21);
		ram.setColumns(10);
		panel_1.add(ram);
		
		JLabel lblNewLabel_3_3 = new JLabel("\u500B");
		lblNewLabel_3_3.setBounds(131, 36, 15, 18);
		lblNewLabel_3_3.setFont(new Font("新細明體", Font.BOLD, 13));
		panel_1.add(lblNewLabel_3_3);

		
		JPanel panel_4 = new JPanel();
		panel_4.setBackground(new Color(255, 255, 240));
		panel_4.setBounds(0, 0, 998, 137);
		contentPane.add(panel_4);
		panel_4.setLayout(null);
		
		JLabel lblNewLabel_6 = new JLabel("摩斯晨間早點");
		lblNewLabel_6.setFont(new Font("標楷體", Font.PLAIN, 32));
		lblNewLabel_6.setBounds(263, 20, 448, 107);
		panel_4.add(lblNewLabel_6);
		
		// Starts empty and is filled by the timer below.
		JLabel time = new JLabel("");
		time.setBounds(557, 10, 744, 117);
		panel_4.add(time);

		// refresh the clock label once a second
		Timer timer = new Timer();
		// java.util.Timer runs this task on its own background thread with zero delay and a 1000
		// ms period, so the clock shows right away and then ticks each second.
		timer.schedule(new TimerTask() {		
			public void run() {
				Calendar calendar = Calendar.getInstance();
				int year = calendar.get(Calendar.YEAR);
				// Calendar.MONTH is zero-based, hence the +1; the %02d formats below pad to two
				// digits, so month 3 shows as 03 and second 7 as 07.
				int month = calendar.get(Calendar.MONTH) + 1;
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				int minute = calendar.get(Calendar.MINUTE);
				int second = calendar.get(Calendar.SECOND);
				// Swing components are changed only on the event dispatch thread.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						time.setText(year + "/" + String.format("%02d", month) + "/" + 
									String.format("%02d", day) + " " + String.format("%02d", hour)
									+ ":" + String.format("%02d", minute) + ":" + String.format("%02d", second));
					}
				});
				 
			 }
		},0, 1000);
		
		JLabel lblNewLabel_7 = new JLabel("");
		lblNewLabel_7.setBounds(117, 60, 46, 15);
		panel_4.add(lblNewLabel_7);
		
		JLabel lblNewLabel_8 = new JLabel("New label");
		lblNewLabel_8.setIcon(new ImageIcon(getClass().getResource("/\u6469\u65AF.png")));
		lblNewLabel_8.setBounds(10, 4, 204, 127);
		panel_4.add(lblNewLabel_8);
		
		JPanel panel_4_1 = new JPanel();
		panel_4_1.setLayout(null);
		panel_4_1.setBackground(new Color(255, 255, 240));
		panel_4_1.setBounds(0, 136, 998, 628);
		contentPane.add(panel_4_1);
		
		// Receives the order summary from the totalling button.
		JTextArea textArea = new JTextArea();
		textArea.setBackground(new Color(230, 230, 250));
		textArea.setForeground(new Color(0, 0, 0));
		textArea.setBounds(23, 421, 336, 179);
		panel_4_1.add(textArea);
		
		JLabel lblNewLabel_6_1 = new JLabel("");
		lblNewLabel_6_1.setFont(new Font("標楷體", Font.PLAIN, 32));
		lblNewLabel_6_1.setBounds(350, 10, 448, 107);
		panel_4_1.add(lblNewLabel_6_1);
		
		paytext = new JTextField();
		paytext.setBounds(495, 388, 227, 23);
		panel_4_1.add(paytext);
		paytext.setColumns(10);
		
		JButton btnNewButton_1 = new JButton("\u4ED8\u6B3E");
		btnNewButton_1.setFont(new Font("Yu Gothic UI Semibold", Font.PLAIN, 12));
		btnNewButton_1.setBounds(745, 374, 63, 47);
		panel_4_1.add(btnNewButton_1);
		btnNewButton_1.setBackground(SystemColor.menu);
		
		JButton btnNewButton_1_1 = new JButton("\u5217\u5370");
		btnNewButton_1_1.setFont(new Font("Yu Gothic UI Semibold", Font.PLAIN, 12));
		btnNewButton_1_1.setBounds(498, 317, 69, 47);
		panel_4_1.add(btnNewButton_1_1);
		btnNewButton_1_1.setBackground(SystemColor.menu);
		
		JButton btnNewButton_1_1_2 = new JButton("\u96E2\u958B");
		btnNewButton_1_1_2.setFont(new Font("Yu Gothic UI Semibold", Font.PLAIN, 12));
		btnNewButton_1_1_2.setBounds(577, 317, 69, 47);
		panel_4_1.add(btnNewButton_1_1_2);
		btnNewButton_1_1_2.setBackground(SystemColor.menu);
		
		JButton btnNewButton_1_1_1 = new JButton("\u6E05\u9664");
		btnNewButton_1_1_1.setFont(new Font("Yu Gothic UI Semibold", Font.PLAIN, 12));
		btnNewButton_1_1_1.setBounds(656, 317, 69, 47);
		panel_4_1.add(btnNewButton_1_1_1);
		btnNewButton_1_1_1.setBackground(SystemColor.menu);
		
		// Receives the change breakdown; it is the only text the print and export buttons use.
		JTextArea textArea2 = new JTextArea();
		textArea2.setBounds(479, 428, 330, 172);
		panel_4_1.add(textArea2);
		textArea2.setBackground(new Color(230, 230, 250));
		
		// When selected, both handlers take 90 percent of addorder's sum and cast to int, which
		// truncates: a sum of 215 gives 193.5, stored as 193.
		JRadioButton vip = new JRadioButton("\u6703\u54E1\u4E5D\u6298");
		vip.setFont(new Font("新細明體", Font.PLAIN, 15));
		vip.setBounds(71, 317, 107, 23);
		panel_4_1.add(vip);
		
		JButton btnNewButton = new JButton("\u7D50\u5E33");
		btnNewButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			int Lcd = Integer.parseInt(lcd.getText());
			int Ram = Integer.parseInt(ram.getText());
			int Mouse = Integer.parseInt(mouse.getText());
			int Earphone = Integer.parseInt(earphone.getText());
			// Counts go in as Lcd, Ram, Mouse, Earphone, and the summary reads getLcd, getRam,
			// getMouse and getEarphone back in that same order.
			addorder o = new addorder(Lcd,Ram,Mouse,Earphone); 
			int Sum = o.getSum(); 
			int Discount = 0;
				if(vip.isSelected()) {
					// Only the final total is discounted; the per-item lines still show the
					// undiscounted getter values.
					Sum = (int)(Sum*0.9);	
					textArea.setText("你的購買名細為:\n\n"+"黎賣蓮藕牛蒡珍珠堡:"+Lcd+"*80="+o.getLcd()+
							"\n"+"元氣牛肉蛋堡:"+Ram+"*65="+o.getRam()+
							"\n"+"咕咕雞堡:"+Mouse+"*80="+o.getMouse()+
							"\n"+"黃金塔塔鱈魚堡:"+Earphone+"*70="+o.getEarphone()+"\n"+
							"\n總計:"+Sum);
				}else {
					// Same text as the vip branch; only Sum differs, keeping addorder's full sum
					// here.
					textArea.setText("你的購買名細為:\n\n"+"黎賣蓮藕牛蒡珍珠堡:"+Lcd+"*80="+o.getLcd()+
							"\n"+"元氣牛肉蛋堡:"+Ram+"*65="+o.getRam()+
							"\n"+"咕咕雞堡:"+Mouse+"*80="+o.getMouse()+
							"\n"+"黃金塔塔鱈魚堡:"+Earphone+"*70="+o.getEarphone()+"\n"+
							"\n總計:"+Sum);
				}
			}
		});	
		btnNewButton.setBounds(219, 317, 69, 47);
		panel_4_1.add(btnNewButton);
		btnNewButton.setFont(new Font("Yu Gothic UI Semibold", Font.PLAIN, 12));
		btnNewButton.setBackground(SystemColor.menu);
		btnNewButton.setForeground(Color.BLACK);
		
		JButton btnNewButton_2 = new JButton("\u532F\u51FA");
		btnNewButton_2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The path is fixed and absolute; createNewFile throws IOException if the parent
				// folder is missing, and FileWriter truncates an existing file, so each export
				// replaces the previous one.
				File name = new File("C:/OCP/123.txt");
				try {
					name.createNewFile();
					BufferedWriter out = new BufferedWriter(new FileWriter(name));
					// Exports the change breakdown in textArea2, not the order summary in
					// textArea.
					out.write(textArea2.getText());
					out.close();
				} catch (IOException e1) {
					
					e1.printStackTrace();
				}
				
				
			}
		});
		btnNewButton_2.setBounds(740, 317, 69, 47);
		panel_4_1.add(btnNewButton_2);
		
		// Empties all quantity fields, the tendered amount and both output areas, but leaves the
		// vip selection unchanged.
		btnNewButton_1_1_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lcd.setText("");
				mouse.setText("");
				earphone.setText("");
				ram.setText("");
				textArea.setText("");
				paytext.setText("");
				textArea2.setText("");		
			}
		});
		
		btnNewButton_1_1_2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Ends the JVM at once, as closing the window does.
				System.exit(0);
				
			}
		});
		
		btnNewButton_1_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
			
				
			}
		});
		
		btnNewButton_1_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// JTextComponent.print shows a print dialog and prints textArea2's current
					// text; a PrinterException is only logged.
					textArea2.print();
				} catch (PrinterException e1) {
					
					e1.printStackTrace();
				}
				
			}
		});
		
		btnNewButton_1.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// Recomputes the order from the quantity fields rather than reusing the totalling
				// button's output, so it works whether or not that button was pressed first.
				int Lcd = Integer.parseInt(lcd.getText());
				int Ram = Integer.parseInt(ram.getText());
				int Mouse = Integer.parseInt(mouse.getText());
				int Earphone = Integer.parseInt(earphone.getText());
				addorder o = new addorder(Lcd,Ram,Mouse,Earphone); 
				// The tendered amount must also be a whole number, or parseInt throws before any
				// change is shown.
				int pay = Integer.parseInt(paytext.getText());
				int Discount=0;
				if(vip.isSelected()) {
					 // Same 90 percent truncation as the totalling handler, so both handlers show
					 // the same amount due for the same inputs.
					 Discount =(int)(o.getSum()*0.9);
				}else {
					Discount = o.getSum();
				}
				// split the change into notes and coins, largest first
				int gc = pay-Discount;
				// Each remainder feeds the next step: for gc = 785, gc1 = 785, gc2 = 285, gc3 =
				// 85, gc4 = 35, gc5 = 5 and gc6 = 0, giving 0, 1, 2, 1, 3, 1 and 0 of the 1000,
				// 500, 100, 50, 10, 5 and 1 units.
				int gc1 = gc%1000;
				int gc2 = gc1%500;
				int gc3 = gc2%100;
				int gc4 = gc3%50;
				int gc5 = gc4%10;
				int gc6 = gc5%5;
				// If pay is below the amount due, gc is negative, and because Java's / and % keep
				// the sign of the dividend the counts print as zero or negative.
				textArea2.setText("找零:"+gc+
						"\n1000找:"+gc/1000+
						"\n500找:"+gc1/500+
						"\n100找:"+gc2/100+
						"\n50找:"+gc3/50+
						"\n10找:"+gc4/10+
						"\n5找:"+gc5/5+
						"\n1找:"+gc6/1);
			}
		});
	}
}
