import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tìm nội dung phù hợp với Regex của tập tin.
 */

public class FileGrep {
	private Pattern pattern;
	private File root;
	private boolean recursive = true;
	private ArrayList<String> matches;
	private StringBuilder buffer;
	
	public FileGrep() {
		this.matches = new ArrayList<>();
		this.buffer = new StringBuilder(256);
	}
	
	/**
	 * Trả về danh sách kết quả.
	 * @return	Danh sách kết quả.
	 */
	public ArrayList<String> getMatches() {
		matches.clear();
		
		// Quét tập tin hoặc thư mục gốc.
		scan(root);
		
		return matches;
	}
	
	/**
	 * Định cấu hình các tệp được quét và thỏa thuận Regex được sử dụng.
	 * @param path	Đường dẫn tập tin hoặc thư mục được quét.
	 * @param query	Regex được sử dụng khi quét.
	 */
	public void configure(String path, String query) {
		matches.clear();
		
		// Tạo một Regex Pattern.
		pattern = Pattern.compile(query);
		
		// Tập tin gốc.
		root = new File(path);
		
		if (!root.exists())
			throw sneakyThrow(new FileNotFoundException(messages[1] + root.getAbsolutePath()));
	}
	
	/**
	 * Tìm các khớp Regex trong tệp với các tham số được cung cấp.
	 * @param file	Đối tượng tập tin hiện tại.
	 */
	private void scan(File file) {
		// Nếu tệp là thư mục, hãy kiểm tra tất cả con của nó.
		if (file.isDirectory()) {
			// Kiểm tra thao tác đệ quy.
			File[] children = file.listFiles();
			if (recursive && children != null) {
				for (File child: children) {
					scan(child);
				}
			}
		}
		else {
			// Đọc nội dung tập tin.
			BufferedReader input = null;
			
			try {
				// Tạo một máy đọc.
				input = new BufferedReader(new FileReader(file));
				
				String line;
				int lineNumber = 0;
				
				while ((line = input.readLine()) != null) {
					lineNumber++;
					
					// Khớp Regex với dòng hiện tại.
					Matcher matcher = pattern.matcher(line);
					
					if (matcher.find())
						recordMatch(file, lineNumber, line);
				}
			}
			catch (Exception ignored) { }
			finally {
				try {
					if (input != null)
						input.close();
				}
				catch (Exception ignored) { }
			}
		}
	}
	
	/**
	 * Lưu trữ các kết quả khớp Regex.
	 * @param file				Đối tượng tập tin hiện tại.
	 * @param lineNumber		Vị trí của dòng nguồn được khớp.
	 * @param line				Kết quả được tìm thấy trong dòng.
	 */
	private void recordMatch(
			File file,
			int lineNumber,
			String line) {
		// Xóa bộ đệm.
		buffer.delete(0, buffer.length());
		buffer.append(file.getPath());
		buffer.append("");
		buffer.append(lineNumber);
		buffer.append("");
		
		if (line.length() > 100) {
			buffer.append(line.substring(0, 100));
			buffer.append(messages[0]);
		}
		else
			buffer.append(line);
		
		// Thêm mục cuối vào danh sách.
		matches.add(buffer.toString());
	}

	// Ném ngoại lệ kiểm tra mà không cần khai báo throws.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static final String[] messages = new String[] { decode(""), decode("") };

	// Giải mã chuỗi bằng phép XOR với khóa lặp 5 ký tự.
	private static String decode(String text) {
		int[] key = { 47, 79, 59, 44, 12 };
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++)
			chars[i] ^= key[i % key.length];
		return new String(chars).intern();
	}
}
