/*
 * Wires the crew app together: it builds one session, API client and scan queue database each time
 * the activity is created, starts self-update, and hands these to the Compose view models behind a
 * navigation graph. The start screen is chosen from the session, and each view model gets
 * callbacks that move between routes. Voyage screens read their voyage from the route string and
 * parse it back into a UUID. Camera permission state lives in the composition and is passed into
 * the gangway screen, which asks for the permission through a launcher.
 */
package com.welnerix.rivoyage.crew

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.data.CrewSession
import com.welnerix.rivoyage.crew.data.ScanQueueDb
import com.welnerix.rivoyage.crew.ui.FlagsScreen
import com.welnerix.rivoyage.crew.ui.FlagsViewModel
import com.welnerix.rivoyage.crew.ui.GangwayScreen
import com.welnerix.rivoyage.crew.ui.GangwayViewModel
import com.welnerix.rivoyage.crew.ui.LoginScreen
import com.welnerix.rivoyage.crew.ui.LoginViewModel
import com.welnerix.rivoyage.crew.ui.MusterScreen
import com.welnerix.rivoyage.crew.ui.MusterViewModel
import com.welnerix.rivoyage.crew.ui.VoyagesScreen
import com.welnerix.rivoyage.crew.ui.VoyagesViewModel
import com.welnerix.rivoyage.selfupdate.SelfUpdate
import com.welnerix.rivoyage.selfupdate.UpdateBanner
import java.util.UUID

/**
 * A single activity; every screen is a navigation destination inside its one content tree.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = CrewSession(applicationContext)
        val api = Api(session)
        // Opened here and shared by the voyages and gangway view models, so both work on the same
        // queue.
        val scanDb = ScanQueueDb.open(applicationContext)
        // In-app self-update.
        // The crew.update.url setting points it at another server, such as a stand-in.
        SelfUpdate.init(applicationContext, System.getProperty("crew.update.url") ?: "https://updates.example", "crew", true)

        setContent {
            MaterialTheme(colorScheme = CrewColors) {
                // Seeded from the current grant. remember keeps it through recompositions, and the
                // launcher result below overwrites it, which recomposes the gangway screen with
                // the new value.
                var hasCamera by remember {
                    mutableStateOf(
                        ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    )
                }
                val cameraLauncher =
                    rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { hasCamera = it }

                val nav = rememberNavController()
                // The login and voyages view models outlive a rotation, so their callbacks navigate
                // through this holder, which always has the current activity's controller.
                val navHolder = viewModel { NavHolder() }
                // Reassigned on every composition, so the lateinit field is set before any
                // navigation callback can run. A view model that survived a rotation then reaches
                // the new controller, not the destroyed one.
                navHolder.nav = nav
                // Example: a signed-in user whose session holds a voyage ID resumes at
                // "gangway/<that ID>", and one with no voyage goes to "voyages". Sign-in is
                // checked first, so a signed-out user goes to "login" even with a stored voyage.
                val start = when {
                    !session.signedIn -> "login"
                    session.voyageID == null -> "voyages"
                    else -> "gangway/${session.voyageID}"
                }

                Box(Modifier.fillMaxSize()) {
                    NavHost(navController = nav, startDestination = start) {
                        composable("login") {
                            // The factory lambda runs only when no view model exists for this back
                            // stack entry, so the api and session it captures come from that first
                            // creation.
                            val vm: LoginViewModel = viewModel {
                                LoginViewModel(api, session) {
                                    // Popping "login" inclusively removes it from the back stack,
                                    // so Back from the voyage list closes the activity instead of
                                    // returning to sign-in.
                                    navHolder.nav.navigate("voyages") { popUpTo("login") { inclusive = true } }
                                }
                            }
                            LoginScreen(vm)
                        }
                        composable("voyages") {
                            val vm: VoyagesViewModel = viewModel {
                                VoyagesViewModel(
                                    api, scanDb, session,
                                    { id ->
                                        session.voyageID = id.toString()
                                        navHolder.nav.navigate("gangway/$id")
                                    },
                                    {
                                        // Removes the voyage list as well, leaving login as the
                                        // only entry on the stack.
                                        navHolder.nav.navigate("login") { popUpTo("voyages") { inclusive = true } }
                                    }
                                )
                            }
                            VoyagesScreen(vm)
                        }
                        composable("gangway/{voyageId}") { backStack ->
                            val id = UUID.fromString(backStack.arguments?.getString("voyageId"))
                            // The staff ID is read once, when the view model is created, not on
                            // each recomposition.
                            val vm: GangwayViewModel = viewModel { GangwayViewModel(api, scanDb, id, session.staffID()) }
                            // These callbacks use this composition's controller directly, because
                            // they are rebuilt on every recomposition rather than held by a view
                            // model.
                            GangwayScreen(
                                vm,
                                hasCamera,
                                { cameraLauncher.launch(Manifest.permission.CAMERA) },
                                { nav.navigate("muster/$id") },
                                { nav.navigate("flags/$id") })
                        }
                        // Muster and flags parse the same route argument; only the muster view
                        // model also receives the session.
                        composable("muster/{voyageId}") { backStack ->
                            val id = UUID.fromString(backStack.arguments?.getString("voyageId"))
                            val vm: MusterViewModel = viewModel { MusterViewModel(api, session, id) }
                            MusterScreen(vm)
                        }
                        composable("flags/{voyageId}") { backStack ->
                            val id = UUID.fromString(backStack.arguments?.getString("voyageId"))
                            val vm: FlagsViewModel = viewModel { FlagsViewModel(api, id) }
                            FlagsScreen(vm)
                        }
                    }
                    // Floats over every screen.
                    UpdateBanner(Modifier.align(Alignment.BottomCenter))
                }
            }
        }
    }
}

/** Kept across a rotation with the screens' view models. */
private class NavHolder : ViewModel() {
    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var nav: NavHostController
}
