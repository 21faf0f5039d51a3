import java.io.File;
import java.nio.file.Files;

class CleanupThread extends Thread {
	
	final App target;
	
	CleanupThread(App target) {
		this.target = target;
	}
	
	@Override
	public void run() {
		try {
			// Xóa tập tin khi được cấu hình.
			if (Config.tempFile)
				Files.deleteIfExists(new File(messages[0]).toPath());
		} catch (Exception ignored) { }

		if (App.isLocalized(target))
			System.out.println(messages[1]);
		else
			System.out.println(messages[2]);
	}
	
	private static final String[] messages = new String[] { decode(""), decode(""), decode("") };

	// Giải mã chuỗi bằng phép XOR với khóa lặp 5 ký tự.
	private static String decode(String text) {
		int[] key = { 51, 111, 49, 41, 3 };
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++)
			chars[i] ^= key[i % key.length];
		return new String(chars).intern();
	}
}
