/*
 * Foreign-key node that holds its id, its table id, its direct fields and any nested foreign keys,
 * so keys can form a tree through addSubForeignKey. Both collections start empty in the
 * constructor and grow in insertion order with duplicates kept. Each getter returns the same list
 * that the matching add method fills.
 */
package com.ibm.optx.server.web.core.xml.view.model.impl;

import com.ibm.optx.server.web.core.xml.view.model.Field;
import com.ibm.optx.server.web.core.xml.view.model.ForeignKey;

import java.util.ArrayList;
import java.util.Collection;

/**
 * ForeignKeyI is the default implementation of ForeignKey model object
 * 
 */
public class ForeignKeyI implements ForeignKey {
    private String foreignKeyId;
    private String tableId;
    private Collection<ForeignKey> subForeignKeys;
    /**
     * Package-private, unlike the other fields, so code in the same package can reach it without
     * going through addField.
     */
    Collection<Field> fields;

    public ForeignKeyI() {
	subForeignKeys = new ArrayList<ForeignKey>();
	fields = new ArrayList<Field>();
    }

    @Override
    public Collection<Field> getFields() {
	return fields;
    }

    public void addField(Field f) {
	fields.add(f);
    }

    @Override
    public String getForeignKeyId() {
	return foreignKeyId;
    }

    public void setForeignKeyId(String foreignKeyId) {
	this.foreignKeyId = foreignKeyId;
    }

    @Override
    public String getTableId() {
	return tableId;
    }

    public void setTableId(String tableId) {
	this.tableId = tableId;
    }

    @Override
    public Collection<ForeignKey> getSubForeignKeys() {
	return subForeignKeys;
    }

    public void addSubForeignKey(ForeignKey fk) {
	subForeignKeys.add(fk);
    }

}
