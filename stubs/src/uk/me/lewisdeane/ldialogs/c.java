// Stand-in for the L-Dialogs fork (uk.me.lewisdeane.ldialogs): the listener of the confirm dialog b;
// a() for confirm, b() for cancel.
package uk.me.lewisdeane.ldialogs;

public interface c {

    void a();

    void b();
}
