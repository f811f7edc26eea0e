/*
 * Describes one row of an emergency settings list: a header, an icon resource, a title, a
 * description, a permission tag and display flags. The constructor fixes every field except the
 * group-start flag. That flag stays false until setGroupStart is called, so whatever builds the
 * list marks where groups begin. toString puts every field on one line for logging.
 */
package model.profile;

import android.support.v4.media.StringHelpers;

import androidx.activity.ToStringAppender;

import settings.model.PermissionType;

public class EmergencySettingItem {
    private String desc;

    private int drawable;

    private String header;

    /**
     * Not set by the constructor, so it defaults to false; setGroupStart is its only writer.
     */
    private boolean groupStart;

    private PermissionType tag;

    private String title;

    /**
     * Tells the UI whether drawable refers to a vector icon; the constructor sets it and it never
     * changes.
     */
    private boolean isSvgIcon;

    private boolean isSwitchButtonAvailable;

    /**
     * Set only by the constructor; in the code here, toString is its only reader.
     */
    private boolean isSwitchButtonEnable;

    public EmergencySettingItem(final String header, final int drawable, final String title,
                                final String desc, final PermissionType tag, final boolean isSvgIcon,
                                final boolean isSwitchButtonAvailable, final boolean isSwitchButtonEnable) {
        this.header = header;
        this.drawable = drawable;
        this.title = title;
        this.desc = desc;
        this.tag = tag;
        this.isSvgIcon = isSvgIcon;
        this.isSwitchButtonAvailable = isSwitchButtonAvailable;
        this.isSwitchButtonEnable = isSwitchButtonEnable;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getDrawable() {
        return this.drawable;
    }

    public String getHeader() {
        return this.header;
    }

    public PermissionType getTag() {
        return this.tag;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isGroupStart() {
        return this.groupStart;
    }

    public boolean isSvgIcon() {
        return this.isSvgIcon;
    }

    public boolean isSwitchButtonAvailable() {
        return this.isSwitchButtonAvailable;
    }

    public void setGroupStart(boolean groupStart) {
        this.groupStart = groupStart;
    }

    /**
     * Builds a single line of the form EmergencySetting{header='…', drawable=…, …}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = StringHelpers.builderOf("EmergencySetting{header='");
        // Each helper call takes a field value, the quote character and the label of the next
        // field, so fields and labels alternate in the output.
        ToStringAppender.appendField(sb, this.header, '\'', ", drawable=");
        sb.append(this.drawable);
        sb.append(", title='");
        ToStringAppender.appendField(sb, this.title, '\'', ", desc='");
        ToStringAppender.appendField(sb, this.desc, '\'', ", groupStart=");
        sb.append(this.groupStart);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", isSvgIcon=");
        sb.append(this.isSvgIcon);
        sb.append(", isSwitchButtonAvailable=");
        sb.append(this.isSwitchButtonAvailable);
        sb.append(", isSwitchButtonEnable=");
        sb.append(this.isSwitchButtonEnable);
        sb.append('}');
        return sb.toString();
    }
}
