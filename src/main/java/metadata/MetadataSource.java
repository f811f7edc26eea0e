package metadata;

import loader.AssetLoader;

/**
 * The metadata source of PhoneMetadataLoader's loader form: it keeps the AssetLoader it reads with.
 */
public final class MetadataSource {
    public final AssetLoader assetLoader;

    public MetadataSource(AssetLoader assetLoader) {
        this.assetLoader = assetLoader;
    }
}
