// Stand-in for appcompat's MenuBuilder (MenuModel, the real class) and MenuPresenter.Callback (PresenterCallback, whose menu parameter the code takes as nullable).
package menu

typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder

interface PresenterCallback {
    fun onCloseMenu(menu: MenuModel?, allClosing: Boolean)
    fun onOpenSubMenu(menu: MenuModel): Boolean
}
