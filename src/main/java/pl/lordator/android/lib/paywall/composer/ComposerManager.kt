/*
 * Drives paywall decisions through the Piano Composer SDK. executeComposerFlow first gets Play
 * subscription results from PlayAccessVerifier. It then builds an ExperienceRequest from article
 * data, subscription state, stored preferences and account details, and runs it with a set of
 * event listeners. The listeners gather templates, login prompts and response variables into one
 * ComposerResults; on ExperienceExecute, possibly deferred until pending template jobs finish,
 * template context variables are filled, terms and prices are fetched, template URLs are rebuilt
 * and the results are emitted. The singleton keeps state across runs: the current experience id,
 * the step counter and the previous section, variables and parameters that decide whether the step
 * advances. initialize sets up the SDK that every later Composer.getInstance call relies on.
 */
package pl.lordator.android.lib.paywall.composer

import android.content.Context
import android.net.Uri
import com.evrolio.logger.RingLogger
import io.piano.android.composer.Composer
import io.piano.android.composer.ComposerException
import io.piano.android.composer.c1x.PianoC1X
import io.piano.android.composer.model.CustomParameters
import io.piano.android.composer.model.EventExecutionContext
import io.piano.android.composer.model.User
import io.piano.android.composer.model.events.ExperienceExecute
import io.piano.android.composer.model.events.ShowTemplate
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.ExperienceRequest
import io.piano.android.composer.listeners.EventTypeListener
import io.piano.android.composer.listeners.ExperienceExecuteListener
import io.piano.android.composer.listeners.MeterListener
import io.piano.android.composer.listeners.SetResponseVariableListener
import io.piano.android.composer.listeners.ShowLoginListener
import io.piano.android.composer.listeners.ShowTemplateListener
import io.piano.android.composer.listeners.UserSegmentListener
import io.piano.android.composer.model.events.EventType
import io.reactivex.schedulers.Schedulers
import pl.lordator.android.lib.paywall.PaywallAccount
import pl.lordator.android.lib.paywall.PaywallConfiguration
import pl.lordator.android.lib.paywall.PaywallDelegate
import pl.lordator.android.lib.paywall.analytics.PaidEvent
import pl.lordator.android.lib.paywall.analytics.PaidEventAnalytics
import pl.lordator.android.lib.paywall.composer.data.ComposerParams
import pl.lordator.android.lib.paywall.composer.data.ComposerRequestParams
import pl.lordator.android.lib.paywall.composer.data.ComposerResult
import pl.lordator.android.lib.paywall.composer.data.ComposerResults
import pl.lordator.android.lib.paywall.composer.data.DisplayMode
import pl.lordator.android.lib.paywall.composer.helper.StaticSiteBuilder
import pl.lordator.android.lib.paywall.extensions.removeQueryParameters
import pl.lordator.android.lib.paywall.extensions.toContentMetaData
import pl.lordator.android.lib.paywall.fetch.TermsAndPricesFetcher
import pl.lordator.android.lib.paywall.getFunctionalityResourcesIds
import pl.lordator.android.lib.paywall.logCategory
import pl.lordator.android.lib.paywall.isPayable
import pl.lordator.android.lib.paywall.preferences.PaywallPreferences
import pl.lordator.android.lib.paywall.preferences.getFunctionalityProductsIdMap
import pl.lordator.android.lib.paywall.preferences.getProductsToResourcesMap
import pl.lordator.android.lib.paywall.price.helper.PriceUrlAdder
import pl.lordator.android.lib.paywall.reftoken.PianoRefToken
import pl.lordator.android.lib.paywall.subscription.play.PlayAccessVerifier
import pl.lordator.android.lib.paywall.subscription.play.data.SubscriptionResult
import pl.lordator.android.lib.paywall.subscription.play.data.isActive
import pl.lordator.android.lib.paywall.user.helpers.EmailBuilder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * One instance per injection graph, so the mutable fields below are shared by every flow run and
 * by the user-creation flow; they are written from SDK listener callbacks and read again on later
 * requests.
 */
@Singleton
class ComposerManager @Inject constructor(
    private val context: Context,
    private val pianoConfiguration: PaywallConfiguration,
    private val playAccessVerifier: PlayAccessVerifier,
    private val account: PaywallAccount,
    private val priceUrlAdder: PriceUrlAdder,
    private val termsAndPricesFetcher: TermsAndPricesFetcher,
    private val paywallPreferences: PaywallPreferences,
    private val paidEventAnalytics: PaidEventAnalytics,
) {

    /**
     * Set through setPaywallDelegate and notified once per ExperienceExecute in
     * onExperienceExecute; null means nobody is told.
     */
    private var paywallDelegate: PaywallDelegate? = null
    /**
     * Snapshot taken at the end of updateExperienceStep; the next request compares against it to
     * decide whether the step advances.
     */
    private var previousCustomParameters: CustomParameters? = null
    /**
     * Snapshot of the builder's custom variables from the previous request; any difference from
     * the new ones bumps experienceStep.
     */
    private var previousCustomVariables: Map<String, List<String>?>? = null
    /**
     * Empty at start, so the first request with a non-null section that differs from it takes the
     * reset branch and is remembered here.
     */
    private var previousContentSection: String = ""
    /**
     * Sent to Piano as the "experienceStep" custom variable; reset to 1 whenever the section
     * changes or the caller asks for a reset.
     */
    private var experienceStep = 1
    /**
     * Holds the first usable experience id seen since the last ExperienceExecute;
     * onExperienceExecute passes it to the delegate and then clears it.
     */
    private var experienceId = ""

    fun executeComposerFlow(composerParams: ComposerParams): Observable<ComposerResults> {
        val requestParams = composerParams.requestParams
        val functionalityId = composerParams.functionalityId
        // hasAccountAccessForAnyResource is only read by the log line below and does not affect
        // the request.
        val functionalityResourceIds = pianoConfiguration.getFunctionalityResourcesIds(functionalityId)
        val hasAccountAccessForAnyResource = hasAccountAccessForAnyResource(account, functionalityResourceIds)
        // All configured resource keys are checked, not just those of this functionality, so the
        // subscription list covers every resource.
        val resourceIds = pianoConfiguration.functionalityResourcesIdMap.keys

        RingLogger.info(
            "Executed composer flow with requestParams:$requestParams composerParams:$composerParams hasAccountAccess:$hasAccountAccessForAnyResource",
            logCategory
        )

        // Each emission of hasAccess starts a separate Composer run, so a caller may receive
        // several ComposerResults over time.
        return playAccessVerifier.hasAccess(resourceIds)
            .flatMap { subscriptionResultList ->
                executePianoComposer(composerParams, subscriptionResultList)
            }
    }

    private fun executePianoComposer(
        params: ComposerParams,
        subscriptionResultList: List<SubscriptionResult>
    ): Observable<ComposerResults> {
        // Logs one line per subscription result before any request is built.
        logComposerResults(subscriptionResultList, params.requestParams)
        // Nothing runs until subscription; anything thrown synchronously while building the
        // request or registering listeners is caught below and sent as onError.
        return Observable.create<ComposerResults> { emitter ->
            try {
                val request = buildRequest(params, subscriptionResultList)
                // Counts templates handed to addTemplate that have not yet been added;
                // ExperienceExecute waits while it is above zero.
                val runningAsyncJobs = AtomicInteger(0)
                // Set when ExperienceExecute arrives while templates are still pending, so the
                // last finishing template triggers onExperienceExecute instead.
                val experienceExecuted = AtomicBoolean(false)
                // One results object is shared by every listener of this run and is what emitNext
                // finally sends.
                val results = ComposerResults()
                // Collects response variables whose names start with "context_", with the prefix
                // removed; onExperienceExecute later copies them into templates by template-name
                // prefix.
                val responseVariables = LinkedHashMap<String, Any>()
                val listeners = listOf<EventTypeListener<out EventType>>(
                    ShowTemplateListener { event ->
                        saveExperienceId(event.eventExecutionContext)
                        // A ShowTemplate event without a URL adds nothing and leaves the job
                        // counter untouched.
                        event.eventData.url?.let { url ->
                            runningAsyncJobs.incrementAndGet()
                            // The counter is incremented before this call and decremented inside
                            // it, keeping the counter balanced for each template with a URL.
                            addTemplate(
                                event,
                                results,
                                request,
                                url,
                                runningAsyncJobs,
                                experienceExecuted,
                                emitter,
                                responseVariables,
                                params.requestParams
                            )
                        }
                    },
                    ShowLoginListener { event ->
                        saveExperienceId(event.eventExecutionContext)
                        RingLogger.info("Piano composer executed - LoginRequired", logCategory)
                        // A login prompt is recorded as a result alongside any templates; it does
                        // not trigger emission by itself.
                        results.add(ComposerResult.LoginRequired)
                    },
                    SetResponseVariableListener { event ->
                        saveExperienceId(event.eventExecutionContext)
                        val variables = event.eventData.responseVariables
                        // The prefix test ignores case but removePrefix does not: "Context_Foo"
                        // passes the filter yet is stored under "Context_Foo", while "context_foo"
                        // becomes "foo".
                        variables.filterKeys { key -> key.lowercase(Locale.ROOT).startsWith("context_") }
                            .forEach { variable -> responseVariables[variable.key.removePrefix("context_")] = variable.value }
                        // Same rule for actions: "action_buy" is stored in listActions as "buy",
                        // and a later event with the same key overwrites the earlier value.
                        variables.filterKeys { key -> key.lowercase(Locale.ROOT).startsWith("action_") }
                            .forEach { variable -> results.listActions[variable.key.removePrefix("action_")] = variable.value }
                        RingLogger.info(
                            "Piano composer executed - SetVariable responseVariables ${responseVariables.size}",
                            logCategory
                        )
                    },
                    ExperienceExecuteListener { event ->
                        saveExperienceId(event.eventExecutionContext)
                        // Templates still being added will execute the experience once they finish
                        if (runningAsyncJobs.get() > 0) {
                            // The pending template's addTemplate will see this flag once its
                            // decrement brings the counter below 1.
                            experienceExecuted.set(true)
                        } else {
                            // No template is pending, so the results are finalized right away with
                            // the variables gathered so far.
                            onExperienceExecute(emitter, results, responseVariables, event.eventExecutionContext, params.requestParams)
                        }
                    },
                    MeterListener { event ->
                        saveExperienceId(event.eventExecutionContext)
                        // Meter events only feed analytics; they add nothing to the results.
                        paidEventAnalytics.sendPaidEvent(PaidEvent.ShowMetricLimitEvent(event.eventData))
                    },
                    UserSegmentListener { event ->
                        saveExperienceId(event.eventExecutionContext)
                        // Sends the Composer 1x user segments, or an empty list when the event
                        // carries none.
                        paidEventAnalytics.sendPaidEvent(PaidEvent.LikelihoodScoringEvent(event.eventExecutionContext.userSegments.composer1x?.segments ?: emptyList()))
                    }
                )
                getExperience(request, listeners, subscriptionResultList, params, emitter)
            } catch (exception: Exception) {
                // Covers failures before the SDK answers; SDK-reported failures go through
                // handleExperienceException instead.
                RingLogger.error("Error during piano composer execution: ${exception.message}", logCategory)
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }

    /**
     * Turns one ShowTemplate event into a ComposerResult.ShowTemplate, adds it to the shared
     * results, and finalizes the run if ExperienceExecute has already arrived and this was the
     * last pending template.
     */
    private fun addTemplate(
        event: Event<ShowTemplate>,
        results: ComposerResults,
        request: ExperienceRequest,
        url: String,
        runningAsyncJobs: AtomicInteger,
        experienceExecuted: AtomicBoolean,
        emitter: ObservableEmitter<ComposerResults>,
        responseVariables: Map<String, Any>,
        requestParams: ComposerRequestParams
    ) {
        // Any display mode string containing "modal" gives MODAL; every other value, including an
        // empty one, gives INLINE.
        val mode = if (event.eventData.displayMode.mode.contains("modal")) {
            DisplayMode.MODAL
        } else {
            DisplayMode.INLINE
        }
        // With tracking disabled, the trackingId query parameter is stripped before the URL is
        // stored.
        val adjustedTemplateUrl = removeParamsIfAnalyticsDisabled(url)
        val template = ComposerResult.ShowTemplate(
            request.contentSection,
            adjustedTemplateUrl,
            null,
            mode,
            templateName = event.eventModuleParams.moduleName,
            templateId = event.eventData.templateId,
            templateVariantId = event.eventData.templateVariantId
        )
        // Runs when the UI reports the template as shown, not at creation, so the offer analytics
        // event fires only for templates actually displayed.
        template.setOnTemplateShownCallback {
            paidEventAnalytics.sendPaidEvent(PaidEvent.ShowOfferEvent(template))
        }
        results.add(template)
        // The value after decrementing decides below whether this was the last outstanding
        // template.
        val asyncJobsCount = runningAsyncJobs.decrementAndGet()
        saveExperienceId(event.eventExecutionContext)
        // Both conditions are needed: if ExperienceExecute has not arrived yet, its own listener
        // will finalize once the counter is zero.
        if (experienceExecuted.get() && asyncJobsCount < 1) {
            onExperienceExecute(emitter, results, responseVariables, event.eventExecutionContext, requestParams)
        }
    }

    /**
     * Runs a minimal request whose only listener emits the Piano User from the ExperienceExecute
     * event; an event without a user emits nothing.
     */
    fun createPianoUser(): Observable<User> {
        return Observable.create<User> { emitter ->
            try {
                getExperienceWithUser(
                    buildRequestWithUserForCreateUserInPiano(ComposerRequestParams()),
                    listOf<EventTypeListener<out EventType>>(ExperienceExecuteListener { event -> onUserCreated(emitter, event) }),
                    emitter
                )
            } catch (exception: Exception) {
                RingLogger.error("Error during piano user creation: ${exception.message}", logCategory)
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }

    /**
     * On an SDK failure, a user with an active subscription whose SKU belongs to this
     * functionality gets an empty ComposerResults instead of an error; everyone else gets the
     * exception.
     */
    private fun handleExperienceException(
        exception: ComposerException,
        subscriptionResultList: List<SubscriptionResult>,
        params: ComposerParams,
        emitter: ObservableEmitter<ComposerResults>
    ) {
        RingLogger.error("Error during getting experience: ${exception.message}", logCategory)
        if (isSubscriptionActive(subscriptionResultList)) {
            val functionalityProductsIdMap = paywallPreferences.getFunctionalityProductsIdMap(params.functionalityId)
            // SKUs are matched against the product-id map stored for this functionality; an active
            // subscription for another product still leads to onError.
            if (subscriptionResultList.any { it.isActive() && it.sku in functionalityProductsIdMap }) {
                emitNext(emitter, ComposerResults())
                return
            }
        }
        if (!emitter.isDisposed) {
            emitter.onError(exception)
        }
    }

    /**
     * Used only by createPianoUser; SDK errors are logged and passed straight to the emitter.
     */
    private fun <T> getExperienceWithUser(
        request: ExperienceRequest,
        listeners: List<EventTypeListener<out EventType>>,
        emitter: ObservableEmitter<T>
    ) {
        Composer.getInstance().getExperience(
            request,
            listeners,
        ) { exception ->
            RingLogger.error("Error during getting experience with user: ${exception.message}", logCategory)
            emitter.onError(exception)
        }
    }

    /**
     * Used by the paywall flow; SDK errors are routed to handleExperienceException, which may turn
     * them into an empty result.
     */
    private fun getExperience(
        request: ExperienceRequest,
        listeners: List<EventTypeListener<out EventType>>,
        subscriptionResultList: List<SubscriptionResult>,
        params: ComposerParams,
        emitter: ObservableEmitter<ComposerResults>
    ) {
        RingLogger.info("Request for  experience: ${request.url}", logCategory)
        Composer.getInstance()
            .getExperience(
                request,
                listeners,
            ) { exception ->
                handleExperienceException(exception, subscriptionResultList, params, emitter)
            }
    }

    /**
     * Keeps the first usable id of the current run: the trimmed value must be non-empty and not
     * "n/a" in any case, so " N/A " is rejected, and an id already held is never replaced.
     */
    private fun saveExperienceId(context: EventExecutionContext) {
        val experienceId = context.experienceId.trim()
        // This flag is true when the id is usable, that is, non-empty and not "n/a".
        val isExperienceIdNAOrEmpty = experienceId.isNotEmpty() && experienceId.lowercase(Locale.ROOT) != "n/a"
        val isAlreadyExecutedAsync = this@ComposerManager.experienceId.isNotEmpty()

        if (isExperienceIdNAOrEmpty && !isAlreadyExecutedAsync) {
            // Stores the untrimmed value from the context, even though the check above used the
            // trimmed one.
            this@ComposerManager.experienceId = context.experienceId
        }
    }

    /**
     * Finalizes a run: fills template context variables, refreshes terms and prices
     * asynchronously, rebuilds template URLs, emits the results, and reports the experience to the
     * delegate.
     */
    private fun onExperienceExecute(
        emitter: ObservableEmitter<ComposerResults>,
        results: ComposerResults,
        variables: Map<String, Any>,
        context: EventExecutionContext,
        requestParams: ComposerRequestParams,
    ) {
        // Replace placeHolders with variables
        results.listResults.forEach {
            if (it is ComposerResult.ShowTemplate) {
                // Matching uses contains and replace, not a prefix: with templateName "offer",
                // "offer_price" becomes "price" and "x_offer_price" becomes "x_price".
                val templatePrefix = "${it.templateName}_"
                val contextVariables = variables.filterKeys { key -> key.contains(templatePrefix) }
                contextVariables.forEach { variable -> it.contextVariables[variable.key.replace(templatePrefix, "")] = variable.value }
            }
        }

        // Emission happens later on an io thread; the delegate call below runs first, without
        // waiting for prices.
        termsAndPricesFetcher.fetchTermsAndPrice()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    // Each template URL is rebuilt from its context variables and the
                    // price-enriched URL.
                    results.listResults.filterIsInstance<ComposerResult.ShowTemplate>().forEach { template ->
                        template.url = StaticSiteBuilder(
                            template.contextVariables,
                            priceUrlAdder.addPricesWithIntroductoryToTemplateUrl(template)
                        ).build()
                    }
                    RingLogger.info("Piano ExperienceExecute - TermsAndPricesFetched", logCategory)
                    emitNext(emitter, results)
                },
                {
                    RingLogger.error(
                        "Piano ExperienceExecute. Error during fetching terms and prices: ${it.message}",
                        logCategory
                    )
                    // A failed price fetch still emits the results, with template URLs left as
                    // addTemplate set them.
                    emitNext(emitter, results)
                }
            )

        // Reports the experience id collected during this run together with the split tests and
        // the request's custom variables.
        paywallDelegate?.onExperienceEvaluated(
            requestParams.toContentMetaData(),
            experienceId,
            context.splitTests,
            requestParams.customVariables,
        )
        // Cleared so that saveExperienceId accepts a new id on the next run.
        experienceId = ""
    }

    /**
     * The URL is returned unchanged when tracking is enabled; otherwise it is parsed and
     * trackingId is removed.
     */
    private fun removeParamsIfAnalyticsDisabled(url: String): String = url.takeIf { pianoConfiguration.trackingEnabled }
        ?: Uri.parse(url).removeQueryParameters("trackingId").toString()

    /**
     * Emits the event's user if present and the emitter is still live; otherwise only logs.
     */
    private fun onUserCreated(emitter: ObservableEmitter<User>, event: Event<ExperienceExecute>) {
        RingLogger.info("Piano composer executed - UserCreated", logCategory)
        if (!emitter.isDisposed) {
            RingLogger.info("New piano composer result with user", logCategory)
            event.eventData.user?.let { emitter.onNext(it) }
        } else {
            RingLogger.info("Piano result not emitted, but disposed", logCategory)
        }
    }

    /**
     * Order matters: updateExperienceStep runs last because it compares the section, custom
     * variables and custom parameters set by the earlier steps against the previous request.
     */
    private fun buildRequest(params: ComposerParams, subscriptionResultList: List<SubscriptionResult>): ExperienceRequest {
        val builder = ExperienceRequest.Builder()
        configureComposer(builder, params.requestParams)
        configureCustomVariables(builder, params.requestParams)
        configureSubscriptionParams(builder, subscriptionResultList, params)
        // Tags are appended after configureComposer has set the article tags, so they are added on
        // top of them.
        addHardPaywallParams(params.requestParams, builder)
        setCustomParams(builder)
        updateExperienceStep(builder, params)
        return builder.build()
    }

    /**
     * Used only for user creation: no subscription variables and no step tracking, so it leaves
     * experienceStep and the stored snapshots untouched.
     */
    private fun buildRequestWithUserForCreateUserInPiano(params: ComposerRequestParams): ExperienceRequest {
        val builder = ExperienceRequest.Builder()
        configureComposer(builder, params)
        singleCustomVariable(builder, "appVersion", pianoConfiguration.applicationVersionName)
        params.category?.let { singleCustomVariable(builder, "category", it) }
        addHardPaywallParams(params, builder)
        pianoConfiguration.customVariables?.forEach { entry ->
            singleCustomVariable(builder, entry.key, entry.value)
        }
        setCustomParams(builder)
        return builder.build()
    }

    private fun configureComposer(builder: ExperienceRequest.Builder, params: ComposerRequestParams) {
        builder.contentIsNative(true)
            .url(params.url.takeIf { it != null } ?: "https://${pianoConfiguration.appName.lowercase(Locale.ROOT)}.app/${params.category}")
            .contentCreated(params.dateCreation?.toStringFormat())
            .contentAuthor(params.authors.joinToString(separator = ", "))
            .contentSection(params.category)
            .contentId(params.id.takeIf { it.isEmpty().not() } ?: params.category)
            .tags(params.tags)
    }

    /**
     * The plain and hard paywall flags are checked separately, so both tags can be added; a null
     * or empty configured tag name adds nothing.
     */
    private fun addHardPaywallParams(composerParams: ComposerRequestParams, builder: ExperienceRequest.Builder) {
        if (composerParams.isBehindPaywall) {
            val paywallTagName = pianoConfiguration.paywallTagName
            if (!paywallTagName.isNullOrEmpty()) {
                builder.tags.add(paywallTagName)
            }
        }
        if (composerParams.isBehindHardPaywall) {
            val hardPaywallTagName = pianoConfiguration.hardPaywallTagName
            if (!hardPaywallTagName.isNullOrEmpty()) {
                builder.tags.add(hardPaywallTagName)
            }
        }
    }

    /**
     * Adds the standard custom variables, then the request's own ones, then the configured ones.
     */
    private fun configureCustomVariables(builder: ExperienceRequest.Builder, params: ComposerRequestParams) {
        // The same stored flag feeds both "hasPreviouslySubscribedInApp" and the winback variable
        // below.
        val hasPreviouslySubscribedInAppMock = paywallPreferences.getHasPreviouslySubscribedInApp().toString()
        singleCustomVariable(builder, "appVersion", pianoConfiguration.applicationVersionName)
        singleCustomVariable(builder, "articleId", params.id)
        singleCustomVariable(builder, "geoCode", params.geoCode)
        // Sends the step held before this request; updateExperienceStep later writes the same key
        // again with the updated step.
        singleCustomVariable(builder, "experienceStep", experienceStep.toString())
        singleCustomVariable(builder, "hasPreviouslySubscribedInApp", hasPreviouslySubscribedInAppMock)
        singleCustomVariable(builder, "isEligibleForWinbackOffer ", hasPreviouslySubscribedInAppMock)
        singleCustomVariable(builder, "isUserLoggedIn", if (account.isLogged) "true" else "false")
        // Debug mode is on whenever analytics is disabled for this request.
        builder.debug = !params.analyticsEnabled
        configureUserAccountConnectedVariable(builder)
        params.category?.let { singleCustomVariable(builder, "category", it) }
        params.customVariables?.forEach { entry ->
            singleCustomVariable(builder, entry.key, entry.value)
        }
        pianoConfiguration.customVariables?.forEach { entry ->
            singleCustomVariable(builder, entry.key, entry.value)
        }
    }

    /**
     * Null values are skipped; every variable is sent as a one-element list.
     */
    private fun singleCustomVariable(builder: ExperienceRequest.Builder, key: String, value: String?) {
        value?.let {
            builder.customVariable(key, listOf(value))
        }
    }

    /**
     * Adds "userAccountConnected" when any stored subscription status is active; otherwise clears
     * the stored converted email and uid.
     */
    private fun configureUserAccountConnectedVariable(builder: ExperienceRequest.Builder) {
        val subscriptionStatuses = paywallPreferences.getSubscriptionStatusList()
        if (subscriptionStatuses.isNotEmpty()) {
            subscriptionStatuses.forEach {
                if (it.isActive()) {
                    val email = paywallPreferences.readConvertedUserEmail()
                    // An empty or fake email counts as not connected.
                    val isUserWithAccount = !email.isNullOrEmpty() && !EmailBuilder.isFakeEmail(email)
                    singleCustomVariable(builder, "userAccountConnected", if (isUserWithAccount) "true" else "false")
                    RingLogger.info("Add custom variable userAccountConnected: $isUserWithAccount", logCategory)
                    // Stops at the first active status, so the variable is added at most once and
                    // the stored email and uid are kept.
                    return
                }
            }
        }
        paywallPreferences.deleteConvertedUserEmail()
        paywallPreferences.deleteConvertedUserUid()
        RingLogger.info("No active subscription, not adding userAccountConnected custom variable", logCategory)
    }

    private fun configureSubscriptionParams(
        builder: ExperienceRequest.Builder,
        subscriptionResultList: List<SubscriptionResult>,
        params: ComposerParams
    ) {
        // Product ids stored for this functionality; only active subscriptions whose SKU is among
        // them count as valid.
        val functionalityProductsIdMap = paywallPreferences.getFunctionalityProductsIdMap(params.functionalityId)

        val isSubscriptionValid = subscriptionResultList.filter { it.isActive() }
            .any { functionalityProductsIdMap.contains((it.sku)) }
        singleCustomVariable(builder, "isSubscriptionValid", isSubscriptionValid.toString())
        // For each active subscription, sends its SKU and a flag per mapped resource; a SKU mapped
        // to ["a", "b"] adds "inAppSubscribedResource_a" and "inAppSubscribedResource_b", both
        // "true".
        subscriptionResultList.filter { it.isActive() }
            .forEach { subscriptionResult ->
                singleCustomVariable(builder, "subscriptionId", subscriptionResult.sku)
                subscriptionResult.sku?.let { sku ->
                    paywallPreferences.getProductsToResourcesMap(sku)
                        .forEach { resource ->
                            singleCustomVariable(builder, "inAppSubscribedResource_$resource", "true")
                        }
                }
            }
    }

    /**
     * Does nothing for non-payable configurations; otherwise maps the configured endpoint to the
     * SDK one and initializes through C1X when a site id is set, or through plain Composer when it
     * is not.
     */
    fun initialize() {
        RingLogger.info(
            "Composer manager initiated for ${pianoConfiguration.applicationId}, version: ${pianoConfiguration.applicationVersionName}",
            logCategory
        )
        if (pianoConfiguration.isPayable()) {
            val endpoint: Composer.Endpoint = when (pianoConfiguration.endpoint) {
                PaywallConfiguration.Endpoint.EU -> Composer.Endpoint.PRODUCTION_EUROPE
                PaywallConfiguration.Endpoint.US -> Composer.Endpoint.PRODUCTION
                PaywallConfiguration.Endpoint.SANDBOX -> Composer.Endpoint.SANDBOX
            }

            if (pianoConfiguration.c1xSiteId.isNullOrEmpty().not()) {
                PianoC1X.init(
                    context,
                    pianoConfiguration.c1xSiteId,
                    pianoConfiguration.applicationId,
                    endpoint
                )
            } else {
                Composer.init(
                    context,
                    pianoConfiguration.applicationId,
                    endpoint
                )
            }
        }
    }

    private fun logComposerResults(subscriptionResultList: List<SubscriptionResult>, params: ComposerRequestParams) {
        subscriptionResultList.forEach { subscriptionResult ->
            RingLogger.info(
                "Execute piano composer, GA subscription status: ${subscriptionResult.subscriptionStatus}, Article ID: ${params.id}",
                logCategory
            )
        }
    }

    /**
     * True if any subscription result is active, whatever its product.
     */
    private fun isSubscriptionActive(subscriptionResultList: List<SubscriptionResult>): Boolean {
        return subscriptionResultList.any { it.isActive() }
    }

    /**
     * True only for a logged-in account with a valid subscription for at least one of the given
     * resources; returns on the first match.
     */
    private fun hasAccountAccessForAnyResource(account: PaywallAccount, appFunctionalityResourcesIds: List<String>): Boolean {
        if (account.isLogged) {
            appFunctionalityResourcesIds.forEach { appFunctionality ->
                if (account.isSubscriptionValid(appFunctionality)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Example: first request in section "news" sets step 1; a later "news" request without reset
     * reaches incrementExperienceStep and becomes 2 if its variables or user map differ from the
     * snapshots.
     */
    private fun updateExperienceStep(builder: ExperienceRequest.Builder, request: ComposerParams) {
        if (previousContentSection == builder.contentSection && request.resetExperienceStep.not()) {
            incrementExperienceStep(builder)
        } else {
            experienceStep = 1
            // A null section resets the step but leaves the previously remembered section in
            // place.
            builder.contentSection?.let {
                previousContentSection = it
            }
        }
        // Snapshots are taken before the final "experienceStep" write below.
        previousCustomVariables = builder.customVariables
        previousCustomParameters = builder.customParameters
        singleCustomVariable(builder, "experienceStep", experienceStep.toString())
    }

    /**
     * Advances the step when the custom variables differ from the previous request's or when
     * sameUserAs reports a change; with neither, the step stays the same.
     */
    private fun incrementExperienceStep(builder: ExperienceRequest.Builder) {
        if (previousCustomVariables != builder.customVariables ||
            sameUserAs(previousCustomParameters, builder.customParameters)
        ) {
            experienceStep++
        }
    }

    /**
     * Returns true when the two user maps are not equal; a null parameter set yields a null map.
     */
    private fun sameUserAs(previousCustomParams: CustomParameters?, newCustomParams: CustomParameters?) =
        previousCustomParams.sameUserAsGetUserMap() != newCustomParams.sameUserAsGetUserMap()

    // Reads the private "user" field of CustomParameters via reflection
    private fun CustomParameters?.sameUserAsGetUserMap() = this?.let {
        // If CustomParameters has no "user" field, NoSuchFieldException is thrown and, during
        // executePianoComposer, reaches the emitter as onError.
        val field = CustomParameters::class.java.getDeclaredField("user")
        field.isAccessible = true
        field.get(this)
    }

    /**
     * Builds fresh parameters carrying only the "isMobile" request flag; setUserParams updates the
     * SDK user token as a side effect.
     */
    private fun setCustomParams(builder: ExperienceRequest.Builder) {
        val params = CustomParameters()
        params.request("isMobile", "true")
        setUserParams(builder)
        builder.customParams(params)
    }

    /**
     * Every emission goes through here, so a disposed subscriber only gets a log line, never a
     * call.
     */
    private fun emitNext(emitter: ObservableEmitter<ComposerResults>, composerResults: ComposerResults) {
        if (!emitter.isDisposed) {
            RingLogger.info("New piano composer result: $composerResults", logCategory)
            emitter.onNext(composerResults)
        } else {
            RingLogger.info("Piano result not emitted, because disposed: $composerResults", logCategory)
        }
    }

    /**
     * Sets a user token only when user data sending is enabled, the account is logged in with an
     * email, and a private key is configured; otherwise clears the SDK token with null.
     */
    private fun setUserParams(builder: ExperienceRequest.Builder) {
        val isLogged = account.isLogged
        val userId = account.userId
        val email = account.email
        RingLogger.info("Set user params - isLogged: $isLogged, user id: $userId, email: $email", logCategory)
        account.email

        if (pianoConfiguration.sendUserData &&
            account.isLogged &&
            account.email != null &&
            pianoConfiguration.privateKey.isNotEmpty()
        ) {
            singleCustomVariable(builder, "userId", account.userId.toString())
            account.email?.let { email ->
                val userRef = PianoRefToken(pianoConfiguration.privateKey).mapToken(account.userId.toString(), email)
                Composer.getInstance().userToken(userRef)
            }
        } else {
            Composer.getInstance().userToken(null)
        }
    }

    /**
     * Replaces any earlier delegate; passing null stops the notifications.
     */
    fun setPaywallDelegate(paywallDelegate: PaywallDelegate?) {
        this.paywallDelegate = paywallDelegate
    }

    fun getPaywallDelegate() = paywallDelegate
}
