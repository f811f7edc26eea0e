/*
 * Models the states of opening a user-picked file as subclasses of one abstract type, so a caller
 * can branch on which subclass it receives. Empty, Cancelled, Error, Loading and Pending carry no
 * data and each offers a shared INSTANCE. Opened carries the file name, an open stream and a
 * required path, with value-style equals, hashCode and toString.
 */
package document.files;

import java.io.InputStream;

import app.medicalrecords.ReportFieldBinder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileOpenResult {
    public static final class Empty extends FileOpenResult {
        /**
         * Shared instance for the no-data state; the data-free states can be compared against
         * their INSTANCE.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    /** The picker returned without an OK result. */
    public static final class Cancelled extends FileOpenResult {
        public static final Cancelled INSTANCE = new Cancelled();

        public Cancelled() {
            super(null);
        }
    }

    /** The picked file could not be opened. */
    public static final class Error extends FileOpenResult {
        public static final Error INSTANCE = new Error();

        public Error() {
            super(null);
        }
    }

    public static final class Loading extends FileOpenResult {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Opened extends FileOpenResult {
        public final InputStream content;
        public final String fileName;
        public final String filePath;

        public Opened(String fileName, InputStream content, String filePath) {
            super(null);
            // filePath must be non-null and the null check throws otherwise; fileName and content
            // may be null.
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            this.fileName = fileName;
            this.content = content;
            this.filePath = filePath;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Opened)) {
                return false;
            }
            Opened opened = (Opened) obj;
            // The stream is compared with its own equals, which for InputStream means the same
            // object unless a subclass overrides it, so two results holding different streams of
            // one file are unequal.
            return Intrinsics.areEqual(this.fileName, opened.fileName) && Intrinsics.areEqual(this.content, opened.content) && Intrinsics.areEqual(this.filePath, opened.filePath);
        }

        @Override
        public int hashCode() {
            // Computes (hash(fileName) * 31 + hash(content)) * 31 + hash(filePath), counting a
            // null field as 0; with both nullable fields null, the result is just
            // filePath.hashCode().
            return this.filePath.hashCode() + (((this.content == null ? 0 : this.content.hashCode()) + ((this.fileName == null ? 0 : this.fileName.hashCode()) * 31)) * 31);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The text label reads FileWasOpened rather than the class name, so log searches must
            // use that label.
            sb.append("FileWasOpened(fileName=");
            sb.append(this.fileName);
            sb.append(", content=");
            sb.append(this.content);
            sb.append(", filePath=");
            return ReportFieldBinder.appendWithSuffix(sb, this.filePath, ')');
        }
    }

    public static final class Pending extends FileOpenResult {
        public static final Pending INSTANCE = new Pending();

        public Pending() {
            super(null);
        }
    }

    /**
     * The marker parameter is ignored; every subclass passes null.
     */
    public FileOpenResult(DefaultConstructorMarker marker) {
    }
}
