/*
 * Part of the backend stand-in (see BackendStub): the one list of every area's routes. Each area
 * adds one line here for its own class, which loads its seed file and registers its calls.
 */
package backendstub;

class Routes {

    static void registerAll(BackendStub server) {
        BaseRoutes.register(server);
        InfocenterRoutes.register(server);
        BroadcastRoutes.register(server);
        FormRenderRoutes.register(server);
        FormListsRoutes.register(server);
        ReportRoutes.register(server);
        ProfileRoutes.register(server);
        OnboardingRoutes.register(server);
    }
}
