package ui.binding;

/**
 * Binding shared by three layouts; layoutType tells which one built it and the views are typed
 * Object. layoutType 0, a list screen: noDataLayout (a NoDataLayoutBinding), fab, container,
 * recyclerView. layoutType 1, item_deactivate_account: deleteIcon, downloadIcon, container, title.
 * layoutType 2, item_sos_contact (one SOS contact of the SOS settings): ivContact, tvName,
 * container.
 */
public final class ItemSosContactBinding {
    public final int layoutType;
    public final Object root;
    public final Object container;

    public final Object noDataLayout;
    public final Object fab;
    public final Object recyclerView;

    public final Object deleteIcon;
    public final Object downloadIcon;
    public final Object title;

    public final Object ivContact;
    public final Object tvName;

    public ItemSosContactBinding(Object root, Object first, Object second, Object container, Object fourth, int layoutType) {
        this.layoutType = layoutType;
        this.root = root;
        this.container = container;
        this.noDataLayout = layoutType == 0 ? first : null;
        this.fab = layoutType == 0 ? second : null;
        this.recyclerView = layoutType == 0 ? fourth : null;
        this.deleteIcon = layoutType == 1 ? first : null;
        this.downloadIcon = layoutType == 1 ? second : null;
        this.title = layoutType == 1 ? fourth : null;
        this.ivContact = layoutType == 2 ? first : null;
        this.tvName = layoutType == 2 ? second : null;
    }
}
