package contact;

/**
 * One phone number of a device contact: the number as stored (mainData) and its type label.
 */
public class PhoneRecord {
    public final String mainData;
    public final String label;

    public PhoneRecord(String mainData, String label) {
        this.mainData = mainData;
        this.label = label;
    }
}
