/*
 * Mutable first and last name holder with no JSON mapping. Both names start as empty strings
 * rather than null and change only through the setters.
 */
package com.lorvilia.mobikulmp.model;

public class NamePair {
    private String lastName;
    private String firstName;

    public NamePair(){
        firstName = "";
        lastName = "";
    }
    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
