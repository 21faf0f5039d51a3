/**
 * Declares no methods; ScanRequest implements it and passes itself as the first argument of each
 * Mapping it builds.
 */
public interface MappingOwner {
}
