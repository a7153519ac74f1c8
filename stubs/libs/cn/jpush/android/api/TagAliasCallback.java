// Stand-in for the JPush SDK (a push service that can't be had): the answer to setAliasAndTags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /** code 0: the alias and tags were set. */
    void gotResult(int code, String alias, Set<String> tags);
}
