/*
 * Carries the result view that category callbacks and result tasks report back to.
 */
package category;

import base.BaseContext;

public final class CategoryContext extends BaseContext {

       public final CategoryResultView view;

    public CategoryContext(CategoryResultView view) {
        this.view = view;
    }
}
