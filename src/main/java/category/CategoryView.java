/*
 * Declares the category screen and the requests it can start.
 */
package category;

import base.BaseView;
import base.LifecycleAware;

import app.category.MedicalCategoryEntity;

public interface CategoryView extends BaseView {

    /**
     * Codes from the presenter: 100 saved locally, 101 local save failed, 0 no response, otherwise
     * the server's code.
     */
    void showMessage(MedicalCategoryEntity category,String message,int code);

    interface CategoryActions extends LifecycleAware {
        void createCategory(MedicalCategoryEntity category);

        void updateCategory(MedicalCategoryEntity category);

        void deleteCategory(MedicalCategoryEntity category);
    }
}
