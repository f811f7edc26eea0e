package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value from an animation's JSON, scaled by the given rate (CoroutineUtils reads a
 * float this way). Lottie's own interface of this kind is not public.
 */
public interface ValueParser {

    Object scale(JsonReader reader, float rate) throws IOException;
}
