/*
 * Wraps one scan: execute builds a ScanRequest from the stored query, outputs, paths and limit,
 * keeps its summary for getSummary on success, and logs any setup failure and returns false.
 */
import javafx.collections.ObservableList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScanJob {
	
	// *** Tập tin nhật ký hoạt động.
	private static final Logger log = LoggerFactory.getLogger(decode(""));
	
	private final String query;
	private final String[] paths;
	private ObservableList<Mapping> outputs;
	private String summary = null;
	private String detail = null;
	/**
	 * -1 means no limit; only values of 0 or more are passed to the request.
	 */
	private int limit = -1;
	
	public ScanJob(String[] paths, String query, ObservableList<Mapping> outputs)
	{
		this.paths = paths;
		this.query = query;
		this.outputs = outputs;
	}
	
	public String getSummary() {
		return summary;
	}
	
	public void setLimit(int limit) {
		this.limit = limit;
	}
	
	public boolean execute()
	{
		ScanRequest job;
		try {
			job = new ScanRequest();
			
			job.setQuery(query);
			job.setOutputs(outputs);
			
			// In dry-run mode neither the limit nor the paths reach the request.
			if (!Settings.dryRun) {
				if (limit >= 0)
					job.setLimit(limit);
				
				job.setPaths(paths);
			}
		}
		catch(Exception ex) {
			log.error(errorMessage, ex.getMessage());
			return false;
		}

		// Reached only when setup succeeded, so getSummary keeps its earlier value, null at first,
		// when execute fails.
		summary = job.getSummary();
		detail = job.getDetail();
		return true;
	}
	
	private static final String errorMessage = decode("");

	// Giải mã chuỗi bằng phép XOR với khóa lặp 5 ký tự.
	private static String decode(String text) {
		int[] key = { 56, 44, 52, 80, 3 };
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++)
			chars[i] ^= key[i % key.length];
		return new String(chars).intern();
	}
}
