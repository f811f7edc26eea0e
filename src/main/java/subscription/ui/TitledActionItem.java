/*
 * Mutable row model that pairs a title with a FeatureKey tag and two flags named for download and
 * delete buttons. The constructor sets every field, and each field can be replaced through its
 * setter. No input is checked, so a null title or tag is stored as given.
 */
package subscription.ui;

import settings.model.FeatureKey;

public final class TitledActionItem
{
    private String title;

    private FeatureKey tag;

    private boolean isDownloadButton;

    private boolean isDeleteButton;

    public TitledActionItem(String title, FeatureKey tag, boolean isDownloadButton, boolean isDeleteButton)
    {
        this.title = title;
        this.tag = tag;
        this.isDownloadButton = isDownloadButton;
        this.isDeleteButton = isDeleteButton;
    }

    public final FeatureKey getTag()
    {
        return tag;
    }

    public final String getTitle()
    {
        return title;
    }

    public final boolean isDeleteButton()
    {
        return isDeleteButton;
    }

    public final boolean isDownloadButton()
    {
        return isDownloadButton;
    }

    public final void setDeleteButton(boolean isDeleteButton)
    {
        this.isDeleteButton = isDeleteButton;
    }

    public final void setDownloadButton(boolean isDownloadButton)
    {
        this.isDownloadButton = isDownloadButton;
    }

    public final void setTag(FeatureKey tag)
    {
        this.tag = tag;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }
}
