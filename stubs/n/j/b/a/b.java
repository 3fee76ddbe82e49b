// Stand-in for the device-id (OAID) library's result callback: an interface only, no device access.
package n.j.b.a;

public interface b {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
