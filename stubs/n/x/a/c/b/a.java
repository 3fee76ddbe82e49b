// Stand-in for the MVVM library's binding action (obfuscated name kept): one call, no arguments.
package n.x.a.c.b;

public interface a {
    void call();
}
