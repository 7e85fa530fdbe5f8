/*
 * ORM row holding the date of one finished session; the empty constructor is for loading.
 */
package com.db.bean;

import com.orm.SugarRecord;

public class SportRecord extends SugarRecord {
    String date;

    public SportRecord() {
    }

    public SportRecord(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
