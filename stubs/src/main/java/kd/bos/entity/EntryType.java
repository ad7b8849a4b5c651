// Stand-in of the host API: the type of an entry's rows; its alias is the entry table.
package kd.bos.entity;

public class EntryType extends EntityType {
    public EntryType() {
    }

    public EntryType(String name) {
        super(name);
    }
}
