package v4;

import java.io.File;

/**
 * Stands in for the play settings of the Rx audio library that the app used (not served): the file
 * to play, looping, channel volumes and speed, as AudioPlayer.play takes them.
 */
public final class PlayConfig {
    public final File audioFile;
    public final boolean looping;
    public final float leftVolume;
    public final float rightVolume;
    public final float speed;

    private PlayConfig(Builder builder) {
        this.audioFile = builder.audioFile;
        this.looping = builder.looping;
        this.leftVolume = builder.leftVolume;
        this.rightVolume = builder.rightVolume;
        this.speed = builder.speed;
    }

    public static Builder fromFile(File file) {
        Builder builder = new Builder();
        builder.audioFile = file;
        return builder;
    }

    public static final class Builder {
        public File audioFile;
        public boolean looping;
        public float leftVolume = 1.0f;
        public float rightVolume = 1.0f;
        public float speed = 1.0f;

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}
