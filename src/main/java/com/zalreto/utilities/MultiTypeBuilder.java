package com.zalreto.utilities;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gson factory for a base type whose JSON names its concrete class in one field: each subtype is
 * registered with the field value that selects it. An unregistered value is read as the base type
 * when that type is concrete, else as null.
 */
public final class MultiTypeBuilder<T> implements TypeAdapterFactory {

    private final Class<T> baseType;
    private final String typeField;
    private final Map<String, Class<? extends T>> subtypesByLabel = new LinkedHashMap<>();
    private final Map<Class<?>, String> labelsBySubtype = new LinkedHashMap<>();

    private MultiTypeBuilder(Class<T> baseType, String typeField) {
        this.baseType = baseType;
        this.typeField = typeField;
    }

    public static <T> MultiTypeBuilder<T> of(Class<T> baseType, String typeField) {
        return new MultiTypeBuilder<>(baseType, typeField);
    }

    public static <T> MultiTypeBuilder<T> create(Class<T> baseType, String typeField) {
        return of(baseType, typeField);
    }

    public MultiTypeBuilder<T> registerSubtype(Class<? extends T> subtype, String label) {
        subtypesByLabel.put(label, subtype);
        labelsBySubtype.put(subtype, label);
        return this;
    }

    public MultiTypeBuilder<T> addType(Class<? extends T> subtype, String label) {
        return registerSubtype(subtype, label);
    }

    public Class<T> getBaseType() {
        return baseType;
    }

    @Override
    public <R> TypeAdapter<R> create(final Gson gson, TypeToken<R> type) {
        if (type.getRawType() != baseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> delegates = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> delegatesByClass = new LinkedHashMap<>();
        for (Map.Entry<String, Class<? extends T>> entry : subtypesByLabel.entrySet()) {
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            delegates.put(entry.getKey(), delegate);
            delegatesByClass.put(entry.getValue(), delegate);
        }
        final boolean concreteBase = !baseType.isInterface() && !Modifier.isAbstract(baseType.getModifiers());
        final TypeAdapter<T> baseDelegate = concreteBase ? gson.getDelegateAdapter(this, TypeToken.get(baseType)) : null;

        return new TypeAdapter<R>() {
            @Override
            @SuppressWarnings("unchecked")
            public R read(JsonReader in) throws IOException {
                JsonElement element = Streams.parse(in);
                if (element == null || element.isJsonNull()) {
                    return null;
                }
                if (!element.isJsonObject()) {
                    throw new JsonParseException("Expected an object for " + baseType.getSimpleName());
                }
                JsonElement label = element.getAsJsonObject().get(typeField);
                TypeAdapter<?> delegate = label == null || label.isJsonNull() ? null : delegates.get(label.getAsString());
                if (delegate == null) {
                    return baseDelegate == null ? null : (R) baseDelegate.fromJsonTree(element);
                }
                return (R) delegate.fromJsonTree(element);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void write(JsonWriter out, R value) throws IOException {
                if (value == null) {
                    out.nullValue();
                    return;
                }
                TypeAdapter<R> delegate = (TypeAdapter<R>) delegatesByClass.get(value.getClass());
                if (delegate == null) {
                    if (baseDelegate == null) {
                        throw new JsonParseException("No subtype registered for " + value.getClass().getName());
                    }
                    delegate = (TypeAdapter<R>) baseDelegate;
                }
                JsonElement tree = delegate.toJsonTree(value);
                String label = labelsBySubtype.get(value.getClass());
                if (label != null && tree.isJsonObject() && !tree.getAsJsonObject().has(typeField)) {
                    JsonObject copy = new JsonObject();
                    copy.add(typeField, new JsonPrimitive(label));
                    for (Map.Entry<String, JsonElement> entry : tree.getAsJsonObject().entrySet()) {
                        copy.add(entry.getKey(), entry.getValue());
                    }
                    tree = copy;
                }
                Streams.write(tree, out);
            }
        }.nullSafe();
    }
}
