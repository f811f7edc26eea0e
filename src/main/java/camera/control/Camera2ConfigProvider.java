/*
 * Exposes a fixed camera option set through the OptionSetHolder interface and builds such sets
 * from capture-request options. getOptionSet returns the wrapped set directly, while every other
 * query hands the provider itself to the helpers. Camera2ConfigBuilder.fromOptions creates an
 * empty builder and walks the source set's keys under the capture-request prefix with a
 * CompositeCallback visitor. That visitor holds the builder and the source set. build then wraps
 * the builder's mutable bundle in a new provider.
 */
package camera.control;

import androidx.activity.PageHelpers;

import java.util.Set;

import cameraconfig.MutableOptionBundle;
import cameraconfig.MutableOptionSet;
import cameraconfig.OptionBundle;
import cameraconfig.OptionSet;
import cameraconfig.OptionSetHolder;

import cameracore.ConfigBuilder;

/**
 * Wraps an OptionSet. Every query except getOptionSet is forwarded to PageHelpers together with this
 * provider.
 */
public class Camera2ConfigProvider implements OptionSetHolder {
    /**
     * Set once in the constructor and returned unchanged by getOptionSet; a provider made by
     * build() holds an OptionBundle made from the builder's mutable options.
     */
    public final OptionSet options;

    public Camera2ConfigProvider(final OptionSet options) {
        this.options = options;
    }

    @Override
    public Object retrieveOption(OptionSet.Key key, Object defaultValue) {
        return PageHelpers.g(this, key, defaultValue);
    }

    @Override
    public Set listOptions() {
        return PageHelpers.e(this);
    }

    @Override
    public Object retrieveOption(OptionSet.Key key) {
        return PageHelpers.f(this, key);
    }

    @Override
    public OptionSet.Priority getPriority(OptionSet.Key key) {
        return PageHelpers.c(this, key);
    }

    @Override
    public boolean containsOption(OptionSet.Key key) {
        return PageHelpers.a(this, key);
    }

    @Override
    public void findOptions(String prefix, OptionSet.KeyVisitor visitor) {
        PageHelpers.b(this, prefix, visitor);
    }

    @Override
    public OptionSet getOptionSet() {
        return options;
    }

    @Override
    public Set getPriorities(OptionSet.Key key) {
        return PageHelpers.d(this, key);
    }

    @Override
    public Object retrieveOptionWithPriority(OptionSet.Key key, OptionSet.Priority priority) {
        return PageHelpers.h(this, key, priority);
    }

    public static final class Camera2ConfigBuilder
            implements ConfigBuilder<Camera2ConfigProvider>{

        /**
         * Created empty for each builder and returned itself by getMutableOptions, so options
         * written through that view are the ones build() later reads.
         */
        public final MutableOptionBundle mutableOptions = MutableOptionBundle.create();

        public static Camera2ConfigBuilder fromOptions(final OptionSet options) {
            Camera2ConfigBuilder builder = new Camera2ConfigBuilder();

            // Key filter passed to findOptions; the visitor is only asked about keys under this
            // capture-request prefix.
            String optionId = "camera2.captureRequest.option.";
            // Kind 0 is passed, with the builder as first and the source set as second.
            CompositeCallback queryCallback = new CompositeCallback(builder,
                    options, 0);
            options.findOptions(optionId,
                    queryCallback);

            return builder;
        }

        @Override
        public MutableOptionSet getMutableOptions() {
            return mutableOptions;
        }

        public Camera2ConfigProvider build() {
            // Each call creates a new provider from the current contents of mutableOptions, so
            // calling build again after more edits gives a second provider.
            return new Camera2ConfigProvider(OptionBundle.from(mutableOptions));
        }
    }
}
