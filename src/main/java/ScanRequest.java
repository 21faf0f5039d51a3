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
	 * Searches each path for the query; a missing path or a bad pattern throws out of it.
	 */
	public void setPaths(String[] paths) {
		this.paths = paths;
		FileGrep grep = new FileGrep();
		
		for (String path : paths) {
			grep.configure(path, query);
			
			for (String match : grep.getMatches()) {
				if (limit >= 0 && found >= limit)
					return;
				
				outputs.add(new Mapping(this, null, match));
				found++;
			}
		}
	}
	
	public String getSummary() {
		return found + " matches";
	}
	
	public String getDetail() {
		return query + " in " + String.join(", ", paths);
	}
}
