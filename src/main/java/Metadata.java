/*
 * Mutable holder of named string fields plus an ordered item list. enabled starts true. getItems
 * returns the list itself, so callers that change it change this object.
 */
import java.util.LinkedList;
import java.util.List;

/**
 * Stores metadata values
 */
public class Metadata {

   private String name;
   private String value;

   private String path;
   private boolean enabled;

   private String label;
   private String description;
   private String title;
   private String comment;
   private final List<String> items;


   public Metadata() {
      this.enabled = true;
      // Final, so it is the same list for the object's whole life.
      this.items = new LinkedList<>();
   }


   public List<String> getItems() {
      return items;
   }


   public void addItem(final String item) {
      items.add(item);
   }


   // -- getters y setters

   public String getName() {
      return name;
   }


   public void setName(String name) {
      this.name = name;
   }


   public String getValue() {
      return value;
   }


   public void setValue(String value) {
      this.value = value;
   }


   public void appendValue(final String value) {
      // If value is null, the first append sets it. For example, appending "ab" and then "c" gives
      // "abc".
      this.value = this.value == null ? value : this.value + value;
   }


   public String getPath() {
      return path;
   }


   public void setPath(String path) {
      this.path = path;
   }


   public boolean isEnabled() {
      return enabled;
   }


   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }


   public String getLabel() {
      return label;
   }


   public void setLabel(String label) {
      this.label = label;
   }


   public String getDescription() {
      return description;
   }


   public void setDescription(String description) {
      this.description = description;
   }


   public String getTitle() {
      return title;
   }


   public void setTitle(String title) {
      this.title = title;
   }


   public String getComment() {
      return comment;
   }


   public void setComment(String comment) {
      this.comment = comment;
   }


}
