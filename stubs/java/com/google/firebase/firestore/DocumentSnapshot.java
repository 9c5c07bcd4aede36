/* Stand-in for Cloud Firestore's DocumentSnapshot; Firebase is not served. */
package com.google.firebase.firestore;

import java.util.Map;

/** The fields of a document as read, or no fields when the document does not exist. */
public final class DocumentSnapshot {
    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    /** The field's value, or null when the field or the document is absent. */
    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }

    /** The field's value, null when absent; throws when it has another type. */
    public <T> T get(String field, Class<T> valueType) {
        Object value = get(field);
        // Checks the type only; Firebase converts, such as a map into an object of the class.
        if (value != null && !valueType.isInstance(value)) {
            throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + valueType.getName());
        }
        return valueType.cast(value);
    }
}
