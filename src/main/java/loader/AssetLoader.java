package loader;

/**
 * What PhoneMetadataLoader's loader form is given to read its metadata files with; it hands it on
 * to MetadataSource.
 */
public interface AssetLoader {
}
