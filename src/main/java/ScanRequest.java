import java.util.ArrayList;
import java.util.List;

import javafx.collections.ObservableList;

/**
 * Runs a regular-expression search over a set of paths with FileGrep and adds each match to the outputs.
 */
public class ScanRequest implements MappingOwner {
	
	private String query;
	private String[] paths = new String[0];
	private ObservableList<Mapping> outputs;
	private int limit = -1;
	private int found = 0;
	
	public void setQuery(String query) {
		this.query = query;
	}
	
	public void setOutputs(ObservableList<Mapping> outputs) {
		this.outputs = outputs;
	}
	
	public void setLimit(int limit) {
		this.limit = limit;
	}
	
	/**
	 * Searches each path for the query; a missing path or a bad pattern throws out of it before
	 * anything is added to the outputs.
	 */
	public void setPaths(String[] paths) {
		this.paths = paths;
		// The search runs right here, so query, limit and outputs must be set before this call.
		FileGrep grep = new FileGrep();
		List<Mapping> matches = new ArrayList<>();
		
		for (String path : paths) {
			grep.configure(path, query);
			
			for (String match : grep.getMatches()) {
				// A negative limit keeps every match; once the limit is reached, later matches are
				// read but dropped.
				if (limit < 0 || matches.size() < limit)
					matches.add(new Mapping(this, null, match));
			}
		}
		
		// Added in one call after every path is read, rather than once per match.
		outputs.addAll(matches);
		// Counts kept matches only, so with limit 2 the summary reads "2 matches".
		found = matches.size();
	}
	
	public String getSummary() {
		return found + " matches";
	}
	
	public String getDetail() {
		return query + " in " + String.join(", ", paths);
	}
}
