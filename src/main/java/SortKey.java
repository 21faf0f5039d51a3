/**
 * Utility to help sorting. {@link Comparable} class that orders by the length
 * of the text first, then by the text itself.
 */
class SortKey implements Comparable<SortKey> {
	/**
	 * The primary sorting key.
	 */
	String text;
	Integer rank;
	String label;

	@Override
	public int compareTo(final SortKey other) {
		final int textLength = this.text.length();
		final int otherTextLength = other.text.length();
		if (textLength == otherTextLength) {
			return this.text.compareTo(other.text);
		}
		return (textLength < otherTextLength) ? -1 : 1;
	}
}
