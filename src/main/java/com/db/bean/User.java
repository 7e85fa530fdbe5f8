/*
 * ORM row holding one BMI value; the empty constructor is for loading.
 */
package com.db.bean;

import com.orm.SugarRecord;

public class User extends SugarRecord {
    float userBMI;

    public User() {
    }

    public User(float userBMI) {
        this.userBMI = userBMI;
    }

    public float getUserBMI() {
        return userBMI;
    }
}
