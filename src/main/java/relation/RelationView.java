/*
 * Contract between the relation screen and its presenter: the nested interface lists the requests
 * the screen can start, and the two show methods receive their outcomes.
 */
package relation;

import base.BaseView;
import base.LifecycleAware;
import app.model.delete.ApiResponse;
import app.model2.RelationEntity;

public interface RelationView extends BaseView {


    interface RelationPresenter extends LifecycleAware {

        void validatePassword(String relation_user_name,String password);

        void addRelation(String relationUserName, String relationType);

        void editRelation(String relationUserName, String relationType,String mode, String password);


        void updateRelation(RelationEntity relationEntity);

        void fetchRelations();

    }

    /**
     * errorCode is the server's response code, or 0 when no response arrived.
     */
    void showRelationResult(RelationEntity relationObj, String message, int errorCode);
    void showPasswordResult(ApiResponse<RelationEntity> passwordResponse, String message, int errorCode);
}
