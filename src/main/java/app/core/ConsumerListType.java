/*
 * Gson type token that carries the generic type of a list of Consumer subtypes, for deserialising.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.Consumer;

public final class ConsumerListType extends TypeToken<List<? extends Consumer>> {
    ConsumerListType() {
    }
}
