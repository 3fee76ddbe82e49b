/*
 * Has no fields; toString returns the same fixed text whatever T is.
 */
package app.music.api;

public class ApiResponse<T> {

    @Override
    public String toString() {
        return "Response{code=0, msg='null', data=null}";
    }
}
