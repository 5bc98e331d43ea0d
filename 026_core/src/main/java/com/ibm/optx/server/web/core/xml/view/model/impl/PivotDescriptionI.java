/*
 * Pivot description that holds the pivot's fields and the foreign keys it uses, as two lists
 * created empty in the constructor. The add methods append in call order, and the getters return
 * those same lists.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Field;
import com.ibm.optx.server.web.core.xml.view.model.ForeignKey;
import com.ibm.optx.server.web.core.xml.view.model.PivotDescription;

import java.util.ArrayList;
import java.util.Collection;

public class PivotDescriptionI implements PivotDescription {

    Collection<Field> fields;
    Collection<ForeignKey> foreignKeys;

    public PivotDescriptionI() {
        fields = new ArrayList<Field>();
        foreignKeys = new ArrayList<ForeignKey>();
    }

    @Override
    public Collection<Field> getFields() {
        return fields;
    }

    public void addField(Field field) {
        fields.add(field);
    }

    @Override
    public Collection<ForeignKey> getForeignKeys() {
        return foreignKeys;
    }

    /**
     * Appends a single foreign key per call, so call it once for each key.
     */
    public void addForeignKeys(ForeignKey foreignKey) {
        foreignKeys.add(foreignKey);
    }

}
