// Stand-in of the host API: how an entity's permissions are controlled.
package kd.bos.entity;

/**
 * Both values are fixed in this stub, whatever the entity; in the host, each entity's permission
 * settings give the dimension and whether functions are controlled.
 */
public class PermissionControlType {
    public String getDimension() {
        return "bos_org";
    }

    public boolean isControlFunction() {
        return true;
    }
}
