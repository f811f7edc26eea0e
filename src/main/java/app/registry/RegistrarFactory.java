/*
 * Implements Firebase's ComponentFactory as one class for five registrars. kind picks which
 * registrar's static a method receives the container, and the five shared constants fix kinds 0 to
 * 4.
 */
package app.registry;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {

  // Selects which registrar's component this factory creates.
  public final int kind;

  /**
   * Shared instances; because kind is final, each one always creates the same registrar's
   * component.
   */
  public static final RegistrarFactory ABT = new RegistrarFactory(0);

  public static final RegistrarFactory TRANSPORT = new RegistrarFactory(1);

  public static final RegistrarFactory INSTALLATIONS = new RegistrarFactory(2);

  public static final RegistrarFactory MESSAGING = new RegistrarFactory(3);

  public static final RegistrarFactory USER_AGENT = new RegistrarFactory(4);

  public RegistrarFactory(int i) {
    this.kind = i;
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Kinds 0 to 3 each have a case; 4 and any other value, negatives included, use
    // DefaultUserAgentPublisher, so new RegistrarFactory(9) behaves like USER_AGENT.
    switch (kind) {
      case 0:
        return AbtRegistrar.a(componentContainer);
      case 1:
        return TransportRegistrar.a(componentContainer);
      case 2:
        return FirebaseInstallationsRegistrar.a(componentContainer);
      case 3:
        return FirebaseMessagingRegistrar.a(componentContainer);
      default:
        return DefaultUserAgentPublisher.a(componentContainer);
    }
  }
}
