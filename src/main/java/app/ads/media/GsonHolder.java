/*
 * Holds one shared Gson that reads a JSON null into a String field as "" while still writing a
 * null String as JSON null. The factory returns the string adapter only for the raw type String
 * and returns null for every other type, which makes Gson use its own adapters for those. The Gson
 * is built on the first getGson call and kept in a static field.
 */
package app.ads.media;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonHolder {
    public static Gson gson;
    public static GsonHolder instance;

    /**
     * The whole check runs under the class lock on every call, not only on the first one.
     */
    public static GsonHolder getInstance() {
        synchronized (GsonHolder.class) {
            if (instance == null) {
                instance = new GsonHolder();
            }
        }
        return instance;
    }

    public Gson getGson() {
        // The first call builds and stores the Gson; later calls return that same object.
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new StringAdapterFactory())
                    .create();
        }
        return gson;
    }

    // 将 JSON null 读成空字符串
    public class StringAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // {"name":null} reads as "" and {"name":"a"} reads as "a". nextString also accepts
            // numbers, so {"name":5} reads as "5".
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            }
            return in.nextString();
        }
    }

    public class StringAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            /*noinspection unchecked*/
            return type.getRawType() == String.class ? (TypeAdapter<T>) new StringAdapter() : null;
        }
    }
}
