/*
 * Combines two roles in one class, chosen by the constructor and recorded in layoutType. Four
 * constructors hold views of different layouts in the shared Object fields. The other two set up a
 * phone-number metadata loader with three resource paths, a MetadataSource over an AssetLoader and
 * two empty concurrent caches. getRoot serves only the view roles, and isNonGeographicCallingCode
 * reads a static country code map and uses no instance state.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ui.binding.NoDataLayoutBinding;
import loader.AssetLoader;
import metadata.MetadataSource;
import util.CountryCodeMap;

public final class PhoneMetadataLoader {
  private static final String METADATA_FOLDER_NAME = "/io/michaelrocks/libphonenumber/android/data";
  private static final String METADATA_FILE_NAME = "PhoneNumberMetadataProto";
  private static final String ALTERNATE_FORMATS_FILE_NAME = "PhoneNumberAlternateFormatsProto";
  private static final String SHORT_NUMBERS_FILE_NAME = "ShortNumberMetadataProto";

  // Which layout or role this instance holds; set by the constructor used.
  public int layoutType;

  public final Object metadataPath;
  public final Object alternateFormatsPath;
  public final Object shortNumbersPath;
  public final Object metadataSource;
  public final Object cacheByRegion;
  public final Object cacheByCode;

  public PhoneMetadataLoader(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon, @NonNull View separator,
      @NonNull TextView title, @NonNull TextView description, int layoutType) {
    this.layoutType = layoutType;
    // The root goes to metadataPath, which is the field getRoot returns; the caller's layoutType
    // is kept as given.
    this.metadataPath = root;
    this.alternateFormatsPath = contentLayout;
    this.shortNumbersPath = icon;
    this.metadataSource = separator;
    this.cacheByRegion = title;
    this.cacheByCode = description;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Every case casts metadataPath. It holds a ConstraintLayout after the four view constructors
    // but a String after the path constructors, where this cast throws ClassCastException.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) metadataPath;
      case 3:
        return (ConstraintLayout) metadataPath;
      default:
        return (ConstraintLayout) metadataPath;
    }
  }

  public PhoneMetadataLoader(@NonNull ConstraintLayout root, @NonNull NoDataLayoutBinding panel,
      @NonNull CustomFloatingButton floatingButton, @NonNull EmergencyAlertBinding adapter,
      @NonNull ConstraintLayout footer, @NonNull RecyclerView recyclerView) {
    this.layoutType = 0;
    this.metadataPath = root;
    this.shortNumbersPath = panel;
    this.metadataSource = floatingButton;
    this.cacheByRegion = adapter;
    this.alternateFormatsPath = footer;
    this.cacheByCode = recyclerView;
  }

  public PhoneMetadataLoader(@NonNull CoordinatorLayout coordinator,
      @NonNull CustomFloatingButton floatingButton, @NonNull CustomMaterialInput input,
      @NonNull ConstraintLayout content, @NonNull MediumTextView description,
      @NonNull BoldTextView title) {
    this.layoutType = 2;
    // For layouts 1 and 2 the coordinator goes here, and the content layout goes to metadataPath,
    // so getRoot returns the content layout rather than the coordinator.
    this.alternateFormatsPath = coordinator;
    this.metadataSource = floatingButton;
    this.shortNumbersPath = input;
    this.metadataPath = content;
    this.cacheByRegion = description;
    this.cacheByCode = title;
  }

  public PhoneMetadataLoader(@NonNull CoordinatorLayout coordinator,
      @NonNull CustomFloatingButton floatingButton, @NonNull CustomMaterialInput firstInput,
      @NonNull CustomMaterialInput secondInput, @NonNull CustomMaterialInput thirdInput,
      @NonNull ConstraintLayout content) {
    this.layoutType = 1;
    this.alternateFormatsPath = coordinator;
    this.metadataSource = floatingButton;
    this.shortNumbersPath = firstInput;
    this.cacheByRegion = secondInput;
    this.cacheByCode = thirdInput;
    this.metadataPath = content;
  }

  public PhoneMetadataLoader(
    @NonNull String metadataPath,
    @NonNull String alternateFormatsPath,
    @NonNull String shortNumbersPath,
    @NonNull AssetLoader assetLoader) {
    this.layoutType = 5;
    // Both caches start empty, and this class never writes to them.
    this.cacheByRegion = new ConcurrentHashMap<>();
    this.cacheByCode = new ConcurrentHashMap<>();
    this.metadataPath = metadataPath;
    this.alternateFormatsPath = alternateFormatsPath;
    this.shortNumbersPath = shortNumbersPath;
    metadataSource = new MetadataSource(assetLoader);
  }

  public PhoneMetadataLoader(@NonNull AssetLoader assetLoader) {
    // Each path is the folder constant, a '/', then one file name constant. The three results fill
    // metadataPath, alternateFormatsPath and shortNumbersPath, in that order.
    this(
      METADATA_FOLDER_NAME + '/' + METADATA_FILE_NAME,
      METADATA_FOLDER_NAME + '/' + ALTERNATE_FORMATS_FILE_NAME,
      METADATA_FOLDER_NAME + '/' + SHORT_NUMBERS_FILE_NAME,
      assetLoader);
  }

  public boolean isNonGeographicCallingCode(int countryCallingCode) {
    Map regionsByCode = CountryCodeMap.regionsByCallingCode();
    // The map must be a HashMap for this cast, and the int is boxed into an Integer key. For a
    // code with no entry, get returns null and size() then throws NullPointerException.
    List regions = (List) ((HashMap) regionsByCode).get(countryCallingCode);
    // Returns true only when exactly one region is listed and it is "001". A list of two regions
    // gives false on size alone, and a single other region gives false on the equals check.
    // Because equals is called on the literal, a null entry gives false rather than an exception.
    return regions.size() == 1 && "001".equals(regions.get(0));
  }
}
