/*
 * Pairs a name with a passwad string. Being Serializable, instances can be written with Java
 * object serialization, and both fields are serialized as they stand.
 */
package com.android.bsch.lhproject.model;

import java.io.Serializable;

public class Rememberpassword implements Serializable {
   private String  name;
   private  String passwad;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPasswad() {
        return passwad;
    }

    public void setPasswad(String passwad) {
        this.passwad = passwad;
    }
}
