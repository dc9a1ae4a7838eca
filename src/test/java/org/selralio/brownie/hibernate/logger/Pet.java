/*
 * Plain bean with an id, a name and an age, read and written through getters and setters; the
 * two-argument constructor leaves the id null, and toString gives the name alone.
 */
package org.selralio.brownie.hibernate.logger;

/** The tests' mapped class (src/test/resources/hibernate/Pet.hbm.xml). */
public class Pet {

    private Long id;
    private String name;
    private int age;

    public Pet() {
    }

    public Pet(String name, int age) {
        this.name = name;
        this.age = age;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String toString() {
        return name;
    }
}
