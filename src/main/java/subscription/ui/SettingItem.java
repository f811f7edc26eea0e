/*
 * Holds one settings row as built by SettingsItemFactory: its header, icon resource, title,
 * description, SettingKey tag and three display flags, all set by the constructor. Only groupStart
 * can change afterwards, through its setter.
 */
package subscription.ui;

import settings.model.SettingsItemFactory;

public class SettingItem
{
    private String header;

    private int drawable;

    private String title;

    private String desc;

    /**
     * Not set by the constructor, so it stays false until setGroupStart is called;
     * SettingsItemFactory never calls it.
     */
    private boolean groupStart;

    private boolean isSwitchButtonAvailable;

    private boolean isSwitchButtonEnable;

    private boolean isSvgIcon;

    /**
     * Identifies the row independently of its localized title.
     */
    private SettingsItemFactory.SettingKey tag;

    public SettingItem(String header, int drawable, String title, String desc, SettingsItemFactory.SettingKey tag, boolean isSvgIcon, boolean isSwitchButtonAvailable, boolean isSwitchButtonEnable)
    {
        this.header = header;
        this.drawable = drawable;
        this.title = title;
        this.desc = desc;
        this.tag = tag;
        this.isSvgIcon = isSvgIcon;
        this.isSwitchButtonAvailable = isSwitchButtonAvailable;
        this.isSwitchButtonEnable = isSwitchButtonEnable;
    }

    public String getDesc()
    {
        return desc;
    }

    public int getDrawable()
    {
        return drawable;
    }

    public boolean getGroupStart()
    {
        return groupStart;
    }

    public String getHeader()
    {
        return header;
    }

    public SettingsItemFactory.SettingKey getTag()
    {
        return tag;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isSvgIcon()
    {
        return isSvgIcon;
    }

    public boolean isSwitchButtonAvailable()
    {
        return isSwitchButtonAvailable;
    }

    public void setGroupStart(boolean groupStart)
    {
        this.groupStart = groupStart;
    }
}
