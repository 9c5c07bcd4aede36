/* Stand-in for Cloud Firestore's DocumentSnapshot (shrunk name firestore.b_2); Firebase is not served. */
package com.google.firebase.firestore;

import java.util.Map;

/** The fields of a document as read, or no fields when the document does not exist. */
public final class b_2 {
    private final Map<String, Object> fields;

    b_2(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** exists */
    public boolean a() {
        return fields != null;
    }

    /** get: the field's value, or null when the field or the document is absent. */
    public Object b(String field) {
        return fields == null ? null : fields.get(field);
    }

    /** get as a type: the field's value, null when absent; throws when it has another type. */
    public <T> T d(String field, Class<T> valueType) {
        Object value = b(field);
        if (value != null && !valueType.isInstance(value)) {
            throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to " + valueType.getName());
        }
        return valueType.cast(value);
    }
}
