// Stand-in of the host API: ID.
package kd.bos.id;

public class ID {
}
