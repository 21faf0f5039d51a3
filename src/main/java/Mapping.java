/**
 * Holds a pair of strings and the MappingOwner they belong to. All three are fixed at
 * construction, and only the strings can be read back.
 */
public class Mapping {
   public static int instanceCount = 0;

   private final String first;
   private final String second;
   private final MappingOwner parent;


   public Mapping(
         final MappingOwner parent,
         final String first, final String second) {

      this.parent = parent;
      this.first = first;
      this.second = second;
   }


   public String getFirst() {
      return this.first;
   }


   public String getSecond() {
      return this.second;
   }


}
