/*
 * Mutable holder for one language option: a language string, a locale string and a selected flag,
 * each with a plain getter and setter.
 */
package app.locale;

public class LocaleOption {
    private String language;
    private String locale;
    /**
     * Changed only by the constructor and setIsSelected; nothing here keeps a single option
     * selected across a list.
     */
    private boolean isSelected;

    public LocaleOption(String language, String locale, boolean isSelected) {
        this.language = language;
        this.locale = locale;
        this.isSelected = isSelected;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocale() {
        return locale;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
