/*
 * Declares an abstract generic base over type T; a subclass must implement b(int), the only
 * abstract method, to produce a T from an int.
 */
package g.b;

public abstract class i_2<T>
{
    public final void a(Object object)
    {
        throw null;
    }

    public abstract T b(int i);

    public final T g(int index, Object obj)
    {
        throw null;
    }

    public final void f()
    {
        throw null;
    }

    public final void c(int index, Object element)
    {
        throw null;
    }

    public final boolean d()
    {
        throw null;
    }

    public final void e(int i)
    {
        throw null;
    }

    public final int h()
    {
        throw null;
    }
}
